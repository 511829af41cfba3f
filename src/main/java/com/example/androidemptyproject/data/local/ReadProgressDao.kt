/*
 * Room queries over read_progress that record read articles and report whether a given article, or
 * how many articles, were read.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReadProgressDao {
    @Query("SELECT * FROM read_progress")
    suspend fun getAll(): List<ReadProgressEntity>

    /**
     * REPLACE makes a repeated mark overwrite the existing row, updating readAt instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun mark(entity: ReadProgressEntity)

    @Query("SELECT COUNT(*) > 0 FROM read_progress WHERE articleId = :id")
    suspend fun hasRead(id: String): Boolean

    @Query("SELECT COUNT(*) FROM read_progress")
    suspend fun count(): Int
}
