/*
 * Builds a fixed list of six badges from trips, catches, spot count, reading history and recipe
 * count, each unlocked by a simple threshold; the reading streak comes from a private helper, and
 * unlockedCount tallies the unlocked ones.
 */
package com.example.androidemptyproject.data

import com.example.androidemptyproject.R
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.ReadProgressEntity
import com.example.androidemptyproject.data.local.TripEntity
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository

object BadgeCalculator {

    fun compute(
        endedTrips: List<TripEntity>,
        catches: List<CatchEntity>,
        spotCount: Int,
        readHistory: List<ReadProgressEntity>,
        baitRecipeCount: Int = 0
    ): List<Badge> {
        val tripCount = endedTrips.size
        // Blank species are ignored and repeats count once, so three catches of one species add 1.
        val speciesCount = catches.map { it.species }.filter { it.isNotBlank() }.distinct().size
        val hasRelease = catches.any { it.released }
        val streak = readStreak(readHistory)
        // Counts the distinct encyclopedia categories of the read articles; unknown ids are skipped.
        val readFourCategories = readHistory.mapNotNull { EncyclopediaRepository.byId(it.articleId)?.categoryId }
            .distinct().size >= 4

        // Order and content are the same on every call; only the unlocked flags vary.
        return listOf(
            Badge("bait_start", "初开饵", "保存 1 条我的配方", baitRecipeCount >= 1, R.drawable.ic_badge_first_trip),
            Badge("season_bait", "四季饵", "阅读 4 个百科分类各 1 篇", readFourCategories, R.drawable.ic_badge_variety),
            Badge("recipe_pro", "配方达人", "完成 3 次出钓", tripCount >= 3, R.drawable.ic_badge_regular),
            Badge("explorer", "识途", "保存 3 个钓点", spotCount >= 3, R.drawable.ic_badge_explorer),
            Badge("reader", "手不释卷", "连续 3 天阅读", streak >= 3, R.drawable.ic_badge_reader),
            Badge("release", "轻放", "有一条放流记录", hasRelease, R.drawable.ic_badge_release)
        )
    }

    private fun readStreak(readHistory: List<ReadProgressEntity>): Int {
        if (readHistory.isEmpty()) return 0
        // Timestamps are cut into whole days of 86,400,000 ms by integer division, then duplicates
        // are removed and the newest day comes first.
        val days = readHistory.map { it.readAt / 86_400_000L }.distinct().sortedDescending()
        var streak = 1
        // Counts consecutive days back from the newest read day and stops at the first gap; days
        // 100, 99, 97 give 2. The newest day does not have to be today.
        for (i in 0 until days.size - 1) {
            if (days[i] - days[i + 1] == 1L) streak++ else break
        }
        return streak
    }

    fun unlockedCount(badges: List<Badge>): Int = badges.count { it.unlocked }
}
