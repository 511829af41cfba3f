/*
 * Shows the encyclopedia's categories and forwards a search keyword or a category choice to
 * WikiArticlesActivity. A category opens its list with the search flag false. The search sends an
 * empty category id, the title 搜索：keyword and the flag true.
 */
package com.example.androidemptyproject.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.R
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.ui.adapters.CategoryAdapter
import com.example.androidemptyproject.ui.wiki.WikiArticlesActivity

/** 百科 tab: keyword search and the category list. */
class WikiFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wiki, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = view.findViewById<EditText>(R.id.search)
        // The keyboard's search action opens the results; a blank keyword finds nothing there.
        search.setOnEditorActionListener { _, _, _ ->
            val keyword = search.text.toString().trim()
            startActivity(WikiArticlesActivity.intent(requireContext(), "", "搜索：$keyword", true, keyword))
            // Returning true marks the action handled; any editor action, not only search, reaches
            // this listener.
            true
        }
        // Loaded before the list is built, because categories is read right after.
        EncyclopediaRepository.load(requireContext())
        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CategoryAdapter(EncyclopediaRepository.categories) { category ->
                startActivity(WikiArticlesActivity.intent(requireContext(), category.id, category.name, false))
            }
        }
    }
}
