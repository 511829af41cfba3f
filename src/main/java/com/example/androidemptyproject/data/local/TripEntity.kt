/*
 * Room row for one trip, holding time fields, an optional spot link with a copy of the spot's
 * name, and free-text details.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * status defaults to 'ended', the value TripDao's filters select, so rows built without setting
 * status show up in those queries.
 */
@Entity(tableName = "trips")
data class TripEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val dateMillis: Long,
    val startMillis: Long? = null,
    val endMillis: Long? = null,
    val durationMinutes: Int = 0,
    val spotId: Long? = null,                   // link to SpotEntity, nullable
    val spotNameSnapshot: String = "",
    val method: String = "",
    val bait: String = "",
    val remark: String = "",
    val tags: String = "",
    val status: String = "ended",
    val timePeriod: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
