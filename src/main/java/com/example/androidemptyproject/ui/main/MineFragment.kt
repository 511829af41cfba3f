/*
 * Builds the "mine" tab: a login header, a profile block with nickname, bio and read, favourite
 * and badge counts, and a list of menu rows that open other screens. onViewCreated binds the views
 * and click handlers, and onResume refreshes both the header and the stats, so changes made in
 * other activities show on return. Login state comes from UserPrefs, while the profile text comes
 * from JournalPrefs and the journal repository. Login goes through an activity-result launcher
 * whose callback redraws the header.
 */
package com.example.androidemptyproject.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.BadgeCalculator
import com.example.androidemptyproject.ui.bait.GearChecklistActivity
import com.example.androidemptyproject.ui.login.LoginActivity
import com.example.androidemptyproject.ui.mine.AboutActivity
import com.example.androidemptyproject.ui.mine.ArticleListActivity
import com.example.androidemptyproject.ui.mine.BadgeListActivity
import com.example.androidemptyproject.ui.mine.EditProfileBottomSheet
import com.example.androidemptyproject.ui.mine.FaqActivity
import com.example.androidemptyproject.ui.webview.WebViewActivity
import com.example.androidemptyproject.ui.widget.TabVisuals
import com.example.androidemptyproject.util.JournalPrefs
import com.example.androidemptyproject.util.UserPrefs
import com.example.androidemptyproject.util.journalRepository
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    /**
     * These lateinit views are assigned in onViewCreated, so refreshLoginState and refreshStats
     * must only run after the view exists.
     */
    private lateinit var tvUserInfo: TextView
    private lateinit var tvLoginHint: TextView
    private lateinit var btnLogout: MaterialButton
    private lateinit var tvNickname: TextView
    private lateinit var tvBio: TextView

    /**
     * Registered as a property initializer, so the registration happens while the fragment is
     * being constructed. The header is redrawn only when the result is RESULT_OK and the success
     * extra is true; any other return leaves it until the next onResume.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.getBooleanExtra(LoginActivity.EXTRA_LOGIN_SUCCESS, false) == true
        ) {
            refreshLoginState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TabVisuals.bindBackground(view, R.drawable.bg_tab_mine)
        val banner = view.findViewById<View>(R.id.tab_banner)
        TabVisuals.bindImmersiveBanner(
            banner,
            R.drawable.img_tab_promo_mine,
            R.string.banner_mine_title,
            R.string.banner_mine_sub
        )
        // Runs after both bind calls, so the banner already has its image and text when the
        // breakout is applied.
        TabVisuals.applyImmersiveBreakout(requireActivity(), banner)
        bindMenuTitles(view)
        tvUserInfo = view.findViewById(R.id.tv_user_info)
        tvLoginHint = view.findViewById(R.id.tv_login_hint)
        btnLogout = view.findViewById(R.id.btn_logout)
        tvNickname = view.findViewById(R.id.tv_nickname)
        tvBio = view.findViewById(R.id.tv_bio)

        // The login state is read at click time, so the same tap either asks to log out or opens
        // login.
        view.findViewById<LinearLayout>(R.id.ll_user_info).setOnClickListener {
            if (UserPrefs.isLoggedIn()) showLogoutConfirm() else goLogin()
        }
        tvLoginHint.setOnClickListener {
            if (UserPrefs.isLoggedIn()) showLogoutConfirm() else goLogin()
        }
        // The button is only visible while logged in, because refreshLoginState sets it to GONE
        // otherwise.
        btnLogout.setOnClickListener { showLogoutConfirm() }

        view.findViewById<View>(R.id.row_fav).setOnClickListener {
            // "fav" and "read" select which list ArticleListActivity shows.
            startActivity(ArticleListActivity.intent(requireContext(), "fav"))
        }
        view.findViewById<View>(R.id.row_read).setOnClickListener {
            startActivity(ArticleListActivity.intent(requireContext(), "read"))
        }
        view.findViewById<View>(R.id.row_badges).setOnClickListener {
            startActivity(Intent(requireContext(), BadgeListActivity::class.java))
        }
        view.findViewById<View>(R.id.row_gear).setOnClickListener {
            startActivity(Intent(requireContext(), GearChecklistActivity::class.java))
        }
        view.findViewById<View>(R.id.row_edit_profile).setOnClickListener { showEditProfile() }
        view.findViewById<View>(R.id.row_faq).setOnClickListener {
            startActivity(Intent(requireContext(), FaqActivity::class.java))
        }
        view.findViewById<View>(R.id.row_about).setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        // Opens the policy page in WebViewActivity, with the screen title taken from a string
        // resource.
        view.findViewById<View>(R.id.row_privacy).setOnClickListener {
            WebViewActivity.start(
                requireContext(),
                "https://agreements.example/agreement/YOUR_APP_ID/privacy",
                getString(R.string.privacy_policy_title)
            )
        }
        view.findViewById<View>(R.id.row_agreement).setOnClickListener {
            WebViewActivity.start(
                requireContext(),
                "https://agreements.example/agreement/YOUR_APP_ID/user",
                getString(R.string.user_agreement_title)
            )
        }
    }

    /**
     * Each row holds its own row_title TextView, so the title is looked up inside the row. The
     * safe calls skip a missing row or title without failing.
     */
    private fun bindMenuTitles(root: View) {
        val labels = mapOf(
            R.id.row_fav to "我的收藏",
            R.id.row_read to "阅读记录",
            R.id.row_badges to "勋章墙",
            R.id.row_gear to "出钓打包清单",
            R.id.row_edit_profile to "编辑昵称与签名",
            R.id.row_faq to "常见问题",
            R.id.row_about to "关于",
            R.id.row_privacy to getString(R.string.privacy_policy_link),
            R.id.row_agreement to getString(R.string.user_agreement_link)
        )
        labels.forEach { (id, title) ->
            root.findViewById<View>(id)?.findViewById<TextView>(R.id.row_title)?.text = title
        }
    }

    /**
     * Refreshes both parts on every resume, for example after returning from login, the badge list
     * or an article list.
     */
    override fun onResume() {
        super.onResume()
        refreshLoginState()
        refreshStats()
    }

    /**
     * Nickname and bio are set at once from JournalPrefs, and a blank bio shows the placeholder.
     * The counts are loaded in a coroutine, and the view is looked up again after each suspend
     * call because it may be gone by then.
     */
    private fun refreshStats() {
        tvNickname.text = JournalPrefs.nickname
        val bio = JournalPrefs.bio
        tvBio.text = bio.ifBlank { "写一句签名，记录你的渔路" }
        lifecycleScope.launch {
            val repo = requireContext().journalRepository()
            // The badges are fetched whether or not the badge stat view exists, unlike the two
            // counts below.
            val badges = repo.badges()
            // Counts are only queried when the matching stat view is present
            view?.findViewById<TextView>(R.id.stat_read_num)?.text = repo.readCount().toString()
            view?.findViewById<TextView>(R.id.stat_fav_num)?.text = repo.favoriteCount().toString()
            // Shows how many badges in the fetched list BadgeCalculator counts as unlocked.
            view?.findViewById<TextView>(R.id.stat_badge_num)?.text =
                BadgeCalculator.unlockedCount(badges).toString()
        }
    }

    private fun showEditProfile() {
        // The callback re-runs refreshStats so the edited nickname and bio appear without waiting
        // for onResume.
        EditProfileBottomSheet.show(this) { refreshStats() }
    }

    private fun refreshLoginState() {
        // Guards calls that arrive from the login launcher or the dialog when the fragment is not
        // attached.
        if (!isAdded) return
        if (UserPrefs.isLoggedIn()) {
            // The account header uses UserPrefs' nickname, which is separate from the JournalPrefs
            // nickname shown in the profile.
            val phone = UserPrefs.maskPhone(UserPrefs.getUserPhone())
            val nickname = UserPrefs.getNickname()
            // With an empty nickname the header is the prefix and the masked phone only; otherwise
            // the nickname sits between them, split by " · ".
            val displayName = if (nickname.isNotEmpty()) {
                "账号 · $nickname · $phone"
            } else {
                "账号 · $phone"
            }
            tvUserInfo.text = displayName
            tvLoginHint.text = getString(R.string.mine_logout)
            btnLogout.visibility = View.VISIBLE
        } else {
            tvUserInfo.text = "未登录也可使用记录与百科"
            tvLoginHint.text = getString(R.string.mine_login_now)
            btnLogout.visibility = View.GONE
        }
    }

    private fun goLogin() {
        // Launching through the registered launcher sends the result back to its callback.
        loginLauncher.launch(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun showLogoutConfirm() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mine_logout_confirm_title)
            .setMessage(R.string.mine_logout_confirm_message)
            .setPositiveButton(R.string.common_confirm) { _, _ ->
                UserPrefs.clear()
                refreshLoginState()
                Toast.makeText(requireContext(), R.string.mine_logout_done, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }
}
