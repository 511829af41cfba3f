/*
 * Room row recording a read article; keying on articleId keeps one row per article.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "read_progress")
data class ReadProgressEntity(
    @PrimaryKey val articleId: String,
    val readAt: Long = System.currentTimeMillis()
)
