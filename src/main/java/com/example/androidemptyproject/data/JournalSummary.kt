/*
 * Journal totals: number of trips, number of fish and weight in kilograms.
 */
package com.example.androidemptyproject.data

data class JournalSummary(
    val tripCount: Int,
    val totalFish: Int,
    val totalWeightKg: Double
)
