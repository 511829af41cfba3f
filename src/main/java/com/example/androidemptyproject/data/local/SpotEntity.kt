/*
 * Room row for a saved spot. An id of 0 lets Room generate the key, empty strings mark unset
 * details, and rating starts at 0.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "spots")
data class SpotEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val waterType: String = "",
    val depth: String = "",
    val bottom: String = "",
    val bait: String = "",
    val season: String = "",
    val note: String = "",
    val rating: Float = 0F,
    val createdAt: Long = System.currentTimeMillis()
)
