/*
 * Room entity for the gear_check table, one row per checklist item holding a label, category,
 * checked flag and sort position.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gear_check")
data class GearCheckEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val label: String,
    val category: String = "",
    val checked: Boolean = false,
    val sortOrder: Int = 0,
    val isCustom: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
