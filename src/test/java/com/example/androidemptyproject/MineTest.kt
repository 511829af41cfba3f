/*
 * Tests the mine tab under Robolectric: its profile and counts, the edit sheet, phone login and
 * logout, and the policy, FAQ and about rows. Each test starts from the mine tab in a fresh app.
 * shown reads a text off that tab, and press clicks and then settles, so checks see the finished
 * result.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.example.androidemptyproject.config.AppConfig
import com.example.androidemptyproject.data.local.BaitRecipeEntity
import com.example.androidemptyproject.data.local.FavoriteEntity
import com.example.androidemptyproject.data.local.ReadProgressEntity
import com.example.androidemptyproject.ui.login.LoginActivity
import com.example.androidemptyproject.ui.main.MainActivity
import com.example.androidemptyproject.util.JournalPrefs
import com.example.androidemptyproject.util.UserPrefs
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The mine tab: profile, counts, login and logout, and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    private lateinit var main: MainActivity

    @Before
    fun openMineTab() {
        main = openTab(R.id.tab_mine).get()
    }

    @get:Rule
    val freshApp = FreshApp()

    private fun shown(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun press(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun tabShowsProfileAndCountsAndTheEditedProfile() {
        // Rows are written directly to the database, then the tab is clicked again so it reloads:
        // 2 reads, 1 favorite and 1 badge unlocked by the saved recipe.
        runBlocking {
            database().readProgressDao().mark(ReadProgressEntity("rumen_01"))
            database().readProgressDao().mark(ReadProgressEntity("rumen_02"))
            database().favoriteDao().add(FavoriteEntity("rumen_01"))
            database().baitRecipeDao().insert(BaitRecipeEntity(name = "配方"))
        }
        main.findViewById<TextView>(R.id.tab_mine).performClick()
        settle()
        assertEquals(listOf("佳友", "写点什么吧，现在什么心情呢。", "2", "1", "1"),
            listOf(R.id.tv_nickname, R.id.tv_bio, R.id.stat_read_num, R.id.stat_fav_num, R.id.stat_badge_num).map(::shown))

        press(main, R.id.row_edit_profile)
        val sheet = ShadowDialog.getLatestDialog()
        // The nickname is trimmed before saving. An empty bio shows a prompt that differs from the
        // default bio shown earlier.
        type(sheet.window!!.decorView, R.id.input_nickname to " 老王 ", R.id.input_bio to "")
        sheet.findViewById<View>(R.id.btn_save).performClick()
        settle()
        assertFalse(sheet.isShowing)
        assertEquals("老王", JournalPrefs.nickname)
        assertEquals(listOf("老王", "写一句签名，记录你的渔路"), listOf(shown(R.id.tv_nickname), shown(R.id.tv_bio)))
    }

    @Test
    fun loginWithTheDeliveredCodeShowsTheMaskedPhoneAndLogoutClearsIt() {
        assertEquals("未登录也可使用记录与百科", shown(R.id.tv_user_info))
        val login = follow<LoginActivity>(main, R.id.ll_user_info).get()
        // Kept so the login result can be handed back to main by hand below, because Robolectric
        // does not deliver activity results on its own.
        val request = shadowOf(main).nextStartedActivityForResult
        // Ten digits are refused with the 11-digit prompt.
        type(login.window.decorView, R.id.et_phone to "1380000123")
        press(login, R.id.btn_send_code)
        assertEquals("请输入 11 位手机号", ShadowToast.getTextOfLatestToast())
        type(login.window.decorView, R.id.et_phone to "13800001234")
        press(login, R.id.btn_send_code)
        // The code is the last six characters of the newest SignInService log line.
        val code = ShadowLog.getLogsForTag("SignInService").last().msg.takeLast(6)
        type(login.window.decorView, R.id.et_code to code)
        press(login, R.id.btn_login)
        // The right code still fails until the privacy box is ticked.
        assertEquals("请先勾选同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast())
        login.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        // The wrong code is picked so it can never equal the delivered one, and the user stays
        // logged out.
        type(login.window.decorView, R.id.et_code to if (code == "111111") "222222" else "111111")
        press(login, R.id.btn_login)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserPrefs.isLoggedIn())

        type(login.window.decorView, R.id.et_code to code)
        press(login, R.id.btn_login)
        assertTrue(login.isFinishing)
        val result = shadowOf(login)
        // Passes the finished login's result code and intent to main, which then shows the phone
        // masked as 138****1234.
        shadowOf(main).receiveResult(request.intent, result.resultCode, result.resultIntent)
        settle()
        assertEquals("账号 · 138****1234", shown(R.id.tv_user_info))
        assertEquals("退出登录", shown(R.id.tv_login_hint))

        // Logout asks for confirmation first, then clears the login and hides the logout button.
        press(main, R.id.btn_logout)
        confirmDialog()
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertEquals("未登录也可使用记录与百科", shown(R.id.tv_user_info))
        assertFalse(main.findViewById<View>(R.id.btn_logout).isShown)
        assertFalse(UserPrefs.isLoggedIn())
    }

    @Test
    fun rowsOpenThePolicyPageFaqAndAbout() {
        val policy = follow<Activity>(main, R.id.row_privacy).get()
        // The privacy row opens the web page screen with its title and URL.
        assertEquals("隐私政策", policy.findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertEquals("https://agreements.example/agreement/YOUR_APP_ID/privacy",
            shadowOf(policy.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The FAQ screen's text begins with its title, followed by the first question.
        assertTrue(screen(follow<Activity>(main, R.id.row_faq).get()).startsWith("常见问题\n问："))
        val about = screen(follow<Activity>(main, R.id.row_about).get())
        assertTrue(about, about.contains(AppConfig.APP_NAME) && about.contains(AppConfig.CONTACT_EMAIL))
    }
}
