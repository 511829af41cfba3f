/*
 * Suspend queries over the catches table, either per trip or as whole-table totals. Catches link
 * to a trip only through tripId, so deleteByTrip clears a trip's rows. For totalWeight, a row adds
 * its totalWeightKg, or else singleWeightKg × count. For example, 0.5 kg × 4 adds 2.0, and a row
 * with neither value adds nothing.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CatchDao {
    @Query("SELECT * FROM catches")
    suspend fun getAll(): List<CatchEntity>

    /**
     * With REPLACE, an item whose id already exists overwrites that row. An id of 0 gets a new
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<CatchEntity>)

    /**
     * 总条数 = 每条 catch.count 之和. 一条记录可以代表多条鱼.
     */
    @Query("SELECT COALESCE(SUM(count), 0) FROM catches")
    suspend fun totalCount(): Int

    /** 总渔获 = 所有有重量记录的总重，kg；没有总重的记录按均重 × 数量计。 */
    @Query("SELECT COALESCE(SUM(COALESCE(totalWeightKg, singleWeightKg * count)), 0.0) FROM catches")
    suspend fun totalWeight(): Double

    /**
     * Returns an empty list when the trip has no catches.
     */
    @Query("SELECT * FROM catches WHERE tripId = :tripId")
    suspend fun byTrip(tripId: Long): List<CatchEntity>

    @Query("DELETE FROM catches WHERE tripId = :tripId")
    suspend fun deleteByTrip(tripId: Long)
}
