/*
 * Drives the app through its screens and singletons under Robolectric: the launcher tabs, the bait
 * water calculator and its saved recipe, the statistics screen over stored trips, the shared HTTP
 * client's headers and log masking, and the asset-backed content repositories. Each test runs
 * under the FreshApp rule and reaches screens by opening a tab and following clicks. settle() runs
 * after each click, before any toast, view or database row is read. Tests that only need the app
 * started touch the lazy main once.
 */
package com.example.androidemptyproject

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.DailyQuizEntity
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.encyclopedia.BaitSeasonRepository
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.encyclopedia.MemoTipRepository
import com.example.androidemptyproject.encyclopedia.QuizRepository
import com.example.androidemptyproject.net.http.NetworkManager
import com.example.androidemptyproject.util.JournalPrefs
import com.example.androidemptyproject.util.OnboardingPrefs
import com.example.androidemptyproject.util.UserPrefs
import com.example.androidemptyproject.util.journalRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The start, the calculator, statistics, the HTTP client and the content calls. */
@RunWith(RobolectricTestRunner::class)
class AppCoreTest {

    /**
     * Lazy, so the activity is built inside a test after the FreshApp rule has set things up, not
     * when JUnit creates the test instance.
     */
    private val main by lazy { openTab(R.id.tab_category).get() }

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun launcherShowsThreeTabsAndTheCategories() {
        val text = screen(main)
        listOf("百科", "渔记", "我的", "入门基础", "台钓技巧").forEach { assertTrue(it, text.contains(it)) }
        assertEquals(4, EncyclopediaRepository.categories.size)
    }

    @Test
    fun calculatorComputesWaterWarnsAndSavesARecipe() {
        val main = openTab(R.id.tab_center).get()
        val calc = follow<Activity>(main, R.id.shortcut_calc).get()
        val weight = calc.findViewById<EditText>(R.id.input_weight)
        val ratio = calc.findViewById<EditText>(R.id.input_ratio)
        val result = calc.findViewById<TextView>(R.id.result)
        fun press(id: Int) = calc.findViewById<View>(id).performClick().also { settle() }

        // Saving before any calculation is refused. The invalid inputs are then checked in turn:
        // zero grams, then a ratio that is not a number.
        press(R.id.btn_save)
        assertEquals("请先计算再保存", ShadowToast.getTextOfLatestToast())
        weight.setText("0")
        press(R.id.btn_calc)
        assertEquals("请输入有效的饵料克数", ShadowToast.getTextOfLatestToast())
        weight.setText("500")
        ratio.setText("abc")
        press(R.id.btn_calc)
        assertEquals("饵水比格式如 1:0.9", ShadowToast.getTextOfLatestToast())

        ratio.setText("1:0.9")
        // 500 g at 1:0.9 gives 500 × 0.9 = 450 g of water and 500 + 450 = 950 g of wet bait.
        press(R.id.btn_calc)
        assertTrue(result.text.contains("加水约　450.0g"))
        assertTrue(result.text.contains("湿饵总量约　950.0g"))
        // A single number is the water part for one part of dry bait.
        ratio.setText("0.9")
        press(R.id.btn_calc)
        assertTrue(result.text.contains("加水约　450.0g"))

        // The saved recipe takes its name from the grams, keeps the ratio as typed and stores the
        // whole result text as its steps.
        press(R.id.btn_save)
        assertEquals("已保存到我的配方", ShadowToast.getTextOfLatestToast())
        val saved = runBlocking { database().baitRecipeDao().getAll() }.single()
        assertEquals("计算配方 500g", saved.name)
        assertEquals("0.9", saved.waterRatio)
        assertEquals(result.text.toString(), saved.steps)
    }

    @Test
    fun statisticsShowTotalsAveragesAndRanks() {
        val main = openTab(R.id.tab_center).get()
        // This screen is opened before any record exists, so the trip total is zero and the
        // species rank shows its empty message.
        val empty = follow<Activity>(main, R.id.btn_stats).get()
        assertEquals("0", empty.findViewById<TextView>(R.id.stat_trips).text)
        assertTrue(empty.findViewById<TextView>(R.id.empty_species).isShown)

        val repo = main.journalRepository()
        runBlocking {
            repo.saveSpot(SpotEntity(name = "东湖"))
            repo.saveTrip(
                TripEntity(dateMillis = 1, spotNameSnapshot = "东湖", timePeriod = "清晨"),
                listOf(CatchEntity(tripId = 0, species = "鲫鱼", count = 3, totalWeightKg = 1.2),
                    CatchEntity(tripId = 0, species = "鲤鱼", count = 1, totalWeightKg = 2.4))
            )
            // A catch with no total weight counts as single weight × count.
            repo.saveTrip(TripEntity(dateMillis = 2), listOf(CatchEntity(tripId = 0, species = "鲫鱼", count = 2, singleWeightKg = 0.3)))
            // A trip that has not ended counts in no total.
            repo.saveTrip(TripEntity(dateMillis = 3, status = "draft"), emptyList())
        }
        val stats = follow<Activity>(main, R.id.btn_stats).get()
        fun stat(id: Int) = stats.findViewById<TextView>(id).text.toString()
        // Only the two ended trips count. Fish are 3 + 1 + 2 = 6 and weight is 1.2 + 2.4 + 2 × 0.3
        // = 4.2 kg. That gives 4.2 / 2 = 2.1 kg and 6 / 2 = 3.0 fish per trip, and there is one
        // saved spot.
        assertEquals(listOf("2", "6", "4.2", "2.1", "3.0", "1"),
            listOf(R.id.stat_trips, R.id.stat_fish, R.id.stat_weight, R.id.stat_avg_weight, R.id.stat_avg_fish, R.id.stat_spots).map(::stat))
        fun ranks(id: Int) = stats.findViewById<LinearLayout>(id).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rank_label).text.toString() }
        }
        // Ranks go by weight, heaviest first: 鲤鱼 at 2.4 kg is above 鲫鱼 at 1.2 + 0.6 = 1.8 kg. 清晨
        // and 东湖 hold the first trip's 3.6 kg. The second trip has no period or spot name, so its
        // 0.6 kg falls under 未标注 and 未命名.
        assertEquals(listOf("鲤鱼", "鲫鱼"), ranks(R.id.list_species))
        assertEquals(listOf("清晨", "未标注"), ranks(R.id.list_periods))
        assertEquals(listOf("东湖", "未命名"), ranks(R.id.list_spots))
        assertFalse(stats.findViewById<TextView>(R.id.empty_species).isShown)
    }

    @Test
    fun clientSendsUserAgentAndBearerTokenAndLogsItMasked() {
        main
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{\"ok\":true}"))
            // The token is set before the call so the request carries it. The log is then checked
            // for the header with its value masked and for the response body.
            UserPrefs.accessToken = "secret-token"
            NetworkManager.client.newCall(Request.Builder().url(server.url("/trips")).build()).execute().use {
                assertEquals("{\"ok\":true}", it.body!!.string())
            }
            val sent = server.takeRequest()
            assertEquals("AndroidEmptyProject/1.0 (com.example.fishdiary; Android)", sent.getHeader("User-Agent"))
            assertEquals("Bearer secret-token", sent.getHeader("Authorization"))
        }
        val log = ShadowLog.getLogsForTag("HttpLogger").joinToString("\n") { it.msg }
        assertTrue(log.contains("Authorization: ***"))
        assertTrue(log.contains("{\"ok\":true}"))
        assertFalse(log.contains("secret-token"))
    }

    @Test
    fun contentCallsAnswerFromTheAssets() {
        main
        // Only membership is checked for the day's article and question, because which one comes
        // up depends on the date.
        val today = EncyclopediaRepository.articleForToday()
        assertTrue(EncyclopediaRepository.articles.contains(today))
        assertTrue(EncyclopediaRepository.readingMinutes(today) >= 1)
        assertTrue(QuizRepository.allQuestions().contains(QuizRepository.questionForToday()))
        val quiz = database().dailyQuizDao()
        runBlocking {
            // Today's answer is stored under the date key and read back by the same key.
            quiz.save(DailyQuizEntity(QuizRepository.todayDateKey(), QuizRepository.questionForToday().id, true))
            assertTrue(quiz.get(QuizRepository.todayDateKey())!!.answeredCorrect)
        }
        // resolve is first called with whatever the prefs hold in a fresh app. It is then called
        // with fixed winter, night and pond values that map to a different category.
        val memo = MemoTipRepository.resolve(JournalPrefs.memoSeason, JournalPrefs.memoTime, JournalPrefs.memoWater)
        assertEquals("yuzhong", memo.categoryId)
        assertEquals("rumen", MemoTipRepository.resolve("winter", "night", "pond").categoryId)
        BaitSeasonRepository.load(RuntimeEnvironment.getApplication())
        assertEquals("软黏", BaitSeasonRepository.tip("spring", "reservoir").baitState)
        assertEquals("中软", BaitSeasonRepository.tip("autumn", "pond").baitState)
        // Onboarding starts incomplete in a fresh app, and markCompleted flips it.
        assertFalse(OnboardingPrefs.isCompleted())
        OnboardingPrefs.markCompleted()
        assertTrue(OnboardingPrefs.isCompleted())
    }
}
