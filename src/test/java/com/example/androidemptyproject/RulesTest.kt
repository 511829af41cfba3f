/*
 * Plain JUnit tests of JournalStats and ReadTimeFormat, run without Robolectric: weight rankings
 * by species, period and spot, per-trip averages, and read-time labels relative to now. dawn is a
 * trip that counts as ended and has a period and spot. blank is a draft with neither.
 */
package com.example.androidemptyproject

import com.example.androidemptyproject.data.JournalStats
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.util.ReadTimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules that the statistics and the reading history rest on. */
class RulesTest {

    private val dawn = TripEntity(id = 1, dateMillis = 0, timePeriod = "清晨", spotNameSnapshot = "东湖")
    private val blank = TripEntity(id = 2, dateMillis = 0, status = "draft")

    @Test
    fun weightsPreferTotalThenSingleTimesCountAndLeaveOutZero() {
        val catches = listOf(
            CatchEntity(tripId = 1, species = "鲫鱼", count = 4, singleWeightKg = 0.5),
            CatchEntity(tripId = 1, species = "鲤鱼", count = 2, totalWeightKg = 3.0, singleWeightKg = 9.0),
            CatchEntity(tripId = 2, species = "鲫鱼", totalWeightKg = 0.5),
            CatchEntity(tripId = 9, species = "草鱼"),
            CatchEntity(tripId = 9, species = "鲢鱼", totalWeightKg = 3.0)
        )
        // 鲫鱼 is 4 × 0.5 + 0.5 = 2.5, and 鲤鱼 takes its total 3.0 instead of 2 × 9.0. 草鱼 has no
        // weight and is left out, and the equal 3.0 weights keep their input order.
        assertEquals(listOf("鲤鱼" to 3.0, "鲢鱼" to 3.0, "鲫鱼" to 2.5), JournalStats.speciesWeights(catches))
        // dawn holds 2.0 + 3.0 = 5.0. The draft trip's 0.5 and trip 9's 3.0, which matches no
        // listed trip, both fall into the unlabelled bucket as 3.5.
        assertEquals(listOf("清晨" to 5.0, "未标注" to 3.5), JournalStats.periodWeights(listOf(dawn, blank), catches))
        assertEquals(listOf("东湖" to 5.0, "未命名" to 3.5), JournalStats.spotWeights(listOf(dawn, blank), catches))
    }

    @Test
    fun averagesCountEndedTripsOnly() {
        // Only dawn has ended, so 4.0 kg is divided by one trip. With no ended trip the average is
        // 0 rather than a division by zero.
        assertEquals(4.0, JournalStats.avgWeightPerTrip(listOf(dawn, blank), 4.0), 0.0)
        assertEquals(0.0, JournalStats.avgFishPerTrip(listOf(blank), 7), 0.0)
        assertEquals(3.5, JournalStats.avgFishPerTrip(listOf(dawn, dawn.copy(id = 3)), 7), 0.0)
    }

    @Test
    fun readTimesSayTodayYesterdayOrTheDate() {
        val now = Calendar.getInstance()
        val hhmm = SimpleDateFormat("HH:mm", Locale.CHINA)
        assertEquals("今天 ${hhmm.format(now.time)} 阅读", ReadTimeFormat.formatReadAt(now.timeInMillis))
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        // Yesterday is labelled 昨天 only within the same year; across the new year it gets the full
        // date.
        val expected = if (yesterday.get(Calendar.YEAR) == now.get(Calendar.YEAR)) "昨天 ${hhmm.format(yesterday.time)} 阅读"
        else SimpleDateFormat("yyyy年M月d日 HH:mm 阅读", Locale.CHINA).format(yesterday.time)
        assertEquals(expected, ReadTimeFormat.formatReadAt(yesterday.timeInMillis))
        val sameDayLastYear = (now.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        assertEquals(SimpleDateFormat("yyyy年M月d日 HH:mm 阅读", Locale.CHINA).format(sameDayLastYear.time),
            ReadTimeFormat.formatReadAt(sameDayLastYear.timeInMillis))
        val earlierThisYear = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_YEAR, 1) }
        // Skipped in the first two days of the year, when day 1 would be today or yesterday.
        if (now.get(Calendar.DAY_OF_YEAR) > 2) {
            assertEquals(SimpleDateFormat("M月d日 HH:mm 阅读", Locale.CHINA).format(earlierThisYear.time),
                ReadTimeFormat.formatReadAt(earlierThisYear.timeInMillis))
        }
    }
}
