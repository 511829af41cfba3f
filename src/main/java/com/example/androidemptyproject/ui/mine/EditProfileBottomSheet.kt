/*
 * Fills two boxes from JournalPrefs and writes both back only when save is tapped; closing the
 * sheet any other way leaves the stored values unchanged.
 */
package com.example.androidemptyproject.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.example.androidemptyproject.R
import com.example.androidemptyproject.util.JournalPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheet that edits the nickname and bio kept in JournalPrefs. */
object EditProfileBottomSheet {

    /** onSaved runs after both values are stored. */
    fun show(fragment: Fragment, onSaved: () -> Unit) {
        val context = fragment.requireContext()
        // Inflated with no parent because the dialog becomes the parent when setContentView runs.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_profile, null)
        val nickname = view.findViewById<EditText>(R.id.input_nickname).apply { setText(JournalPrefs.nickname) }
        val bio = view.findViewById<EditText>(R.id.input_bio).apply { setText(JournalPrefs.bio) }
        val dialog = BottomSheetDialog(context)
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            // Trimmed values are stored even when empty, so clearing a box clears that value.
            JournalPrefs.nickname = nickname.text.toString().trim()
            JournalPrefs.bio = bio.text.toString().trim()
            dialog.dismiss()
            onSaved()
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
