/*
 * Room queries over trips. The lists are ordered newest dateMillis first, and several queries keep
 * only rows whose status is exactly 'ended'.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TripDao {
    @Query("SELECT * FROM trips ORDER BY dateMillis DESC")
    suspend fun getAll(): List<TripEntity>

    /**
     * Trips with any other stored status are left out here, in bySpot and in endedCount.
     */
    @Query("SELECT * FROM trips WHERE status = 'ended' ORDER BY dateMillis DESC")
    suspend fun getEnded(): List<TripEntity>

    @Query("SELECT * FROM trips WHERE id = :id")
    suspend fun getById(id: Long): TripEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trip: TripEntity): Long

    @Update
    suspend fun update(trip: TripEntity)

    @Query("DELETE FROM trips WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * A null spotId never equals the parameter, so trips without a linked spot never appear in
     * this list.
     */
    @Query("SELECT * FROM trips WHERE spotId = :spotId AND status = 'ended' ORDER BY dateMillis DESC")
    suspend fun bySpot(spotId: Long): List<TripEntity>

    @Query("SELECT COUNT(*) FROM trips WHERE status = 'ended'")
    suspend fun endedCount(): Int
}
