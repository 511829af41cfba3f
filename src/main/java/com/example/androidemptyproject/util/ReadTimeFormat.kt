/*
 * Turns a read timestamp into a Chinese label relative to local now: today or yesterday with the
 * time, month and day within the current year, or otherwise the full date.
 */
package com.example.androidemptyproject.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ReadTimeFormat {

    private val timeFmt = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val monthDayFmt = SimpleDateFormat("M月d日 HH:mm", Locale.CHINA)
    private val fullFmt = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)

    fun formatReadAt(readAtMillis: Long): String {
        val nowCal = Calendar.getInstance()
        val readCal = Calendar.getInstance().apply { timeInMillis = readAtMillis }
        val sameYear = nowCal.get(Calendar.YEAR) == readCal.get(Calendar.YEAR)
        // Same-year example: day 5 of 2024 gives 2024005 and day 4 gives 2024004, so the diff is
        // 1. Across a year boundary, 2025001 minus 2024366 is 635. A future timestamp gives a
        // negative diff and falls to the last two branches.
        val dayDiff = dayOfYear(nowCal) - dayOfYear(readCal)

        return when {
            dayDiff == 0 -> "今天 ${timeFmt.format(Date(readAtMillis))} 阅读"
            dayDiff == 1 && sameYear -> "昨天 ${timeFmt.format(Date(readAtMillis))} 阅读"
            sameYear -> "${monthDayFmt.format(Date(readAtMillis))} 阅读"
            else -> "${fullFmt.format(Date(readAtMillis))} 阅读"
        }
    }

    // Year-qualified day number, so days from different years never compare equal.
    private fun dayOfYear(cal: Calendar): Int =
        cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
}
