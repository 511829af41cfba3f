/*
 * Stores one favorited article per row. articleId is the key, so an article appears at most once,
 * and addedAt defaults to the creation time in milliseconds.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val articleId: String,
    val addedAt: Long = System.currentTimeMillis(),
)
