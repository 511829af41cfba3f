/*
 * Aggregates catch weights for charts and computes averages over finished trips. The three
 * breakdowns use one weight rule: total weight, else single weight times count, else zero. Zero
 * weights are skipped, sums are keyed by species, trip period or trip spot name, and results come
 * back heaviest first. The averages divide by the number of trips whose status is "ended".
 */
package com.example.androidemptyproject.data

import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.TripEntity

object JournalStats {

    fun speciesWeights(catches: List<CatchEntity>): List<Pair<String, Double>> {
        val map = LinkedHashMap<String, Double>()
        for (c in catches) {
            // With totalWeightKg null, singleWeightKg 0.5 and count 4 give 2.0.
            val w = c.totalWeightKg ?: c.singleWeightKg?.times(c.count) ?: 0.0
            if (w > 0) map[c.species] = (map[c.species] ?: 0.0) + w
        }
        // The sort is stable, so equal totals keep the order in which they were first seen.
        return map.entries.sortedByDescending { it.value }.map { it.key to it.value }
    }

    /** 时段 → 鱼获总重(kg) */
    fun periodWeights(trips: List<TripEntity>, catches: List<CatchEntity>): List<Pair<String, Double>> {
        val tripMap = trips.associateBy { it.id }
        val map = LinkedHashMap<String, Double>()
        for (c in catches) {
            val trip = tripMap[c.tripId]
            // A catch whose trip is not in the list, or whose trip has a blank period, is summed
            // under "未标注".
            val period = trip?.timePeriod?.takeIf { it.isNotBlank() } ?: "未标注"
            val w = c.totalWeightKg ?: c.singleWeightKg?.times(c.count) ?: 0.0
            if (w > 0) map[period] = (map[period] ?: 0.0) + w
        }
        return map.entries.sortedByDescending { it.value }.map { it.key to it.value }
    }

    /** 出钓点 → 鱼获总重(kg) */
    fun spotWeights(trips: List<TripEntity>, catches: List<CatchEntity>): List<Pair<String, Double>> {
        val tripMap = trips.associateBy { it.id }
        val map = LinkedHashMap<String, Double>()
        for (c in catches) {
            val trip = tripMap[c.tripId]
            val spot = trip?.spotNameSnapshot?.takeIf { it.isNotBlank() } ?: "未命名"
            val w = c.totalWeightKg ?: c.singleWeightKg?.times(c.count) ?: 0.0
            if (w > 0) map[spot] = (map[spot] ?: 0.0) + w
        }
        return map.entries.sortedByDescending { it.value }.map { it.key to it.value }
    }

    fun avgWeightPerTrip(trips: List<TripEntity>, totalWeight: Double): Double {
        val n = trips.count { it.status == "ended" }
        // Returns 0.0 when no trip has ended instead of dividing by zero.
        return if (n == 0) 0.0 else totalWeight / n
    }

    fun avgFishPerTrip(trips: List<TripEntity>, totalFish: Int): Double {
        val n = trips.count { it.status == "ended" }
        return if (n == 0) 0.0 else totalFish.toDouble() / n
    }
}
