/*
 * Favorites keyed by the article id string: add, remove, check and list, with the most recently
 * added first.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM favorites ORDER BY addedAt DESC")
    suspend fun getAll(): List<FavoriteEntity>

    /**
     * Because of REPLACE on the articleId key, adding an existing favorite again overwrites it.
     * With the default addedAt, the entry moves to the top of getAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entity: FavoriteEntity)

    @Query("DELETE FROM favorites WHERE articleId = :id")
    suspend fun remove(id: String)

    /**
     * EXISTS yields 0 or 1, which Room maps to a Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE articleId = :id)")
    suspend fun isFavorite(id: String): Boolean

    @Query("SELECT COUNT(*) FROM favorites")
    suspend fun count(): Int
}
