package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 一次出钓中的一条渔获记录。 */
@Entity(tableName = "catches")
data class CatchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val tripId: Long,
    val species: String,                  // 鱼种
    val count: Int = 1,                   // 数量 (默认 1)
    val totalWeightKg: Double? = null,    // 这条记录总重量 kg (可选)
    val singleWeightKg: Double? = null,   // 均重 kg (可选)
    val lengthCm: Double? = null,         // 体长 cm (可选)
    val released: Boolean = false,        // 是否放流
    val remark: String = "",
    val photoPath: String? = null,        // 照片路径 (可选)
)
