/*
 * Reads and writes the single daily_quiz row for each date key. Saving again for the same dateKey
 * replaces the earlier result.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DailyQuizDao {
    /**
     * Returns null when nothing is stored for that date.
     */
    @Query("SELECT * FROM daily_quiz WHERE dateKey = :key LIMIT 1")
    suspend fun get(key: String): DailyQuizEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(entity: DailyQuizEntity)
}
