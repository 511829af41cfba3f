package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 饵料配方。
 *  可选关联 [articleId]（钓鱼法文章 id），把配方挂到那篇文章下展示。 */
@Entity(tableName = "bait_recipe")
data class BaitRecipeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val targetFish: String = "",     // 适用鱼种
    val season: String = "",         // 适用季节
    val waterRatio: String = "",     // 加水配比
    val stateHint: String = "",      // 状态建议
    val steps: String = "",          // 调配要诀，多行文本
    val remark: String = "",         // 备注
    val articleId: String = "",      // 可选：关联的钓鱼法文章 id；空 = 不关联
    val createdAt: Long = System.currentTimeMillis(),
)
