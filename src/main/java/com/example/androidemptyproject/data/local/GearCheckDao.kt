/*
 * Suspend access to the gear_check list: listing, insert, update, delete and toggling an item's
 * checked state.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GearCheckDao {
    /**
     * Unchecked items, stored as 0, come before checked ones, and each group lists the newest
     * first.
     */
    @Query("SELECT * FROM gear_check ORDER BY checked ASC, createdAt DESC")
    suspend fun getAll(): List<GearCheckEntity>

    /**
     * Returns the row id, which is the generated one for a new item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: GearCheckEntity): Long

    @Update
    suspend fun update(item: GearCheckEntity)

    @Query("DELETE FROM gear_check WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * Writes only the checked column and leaves the other fields as they are, unlike update, which
     * writes the whole row.
     */
    @Query("UPDATE gear_check SET checked = :checked WHERE id = :id")
    suspend fun setChecked(id: Long, checked: Boolean)
}
