/*
 * Suspend access to the bait_recipe table: list, fetch, insert or replace, update, delete by id,
 * and count.
 */
package com.example.androidemptyproject.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BaitRecipeDao {
    /**
     * Newest first by createdAt, which is in milliseconds.
     */
    @Query("SELECT * FROM bait_recipe ORDER BY createdAt DESC")
    suspend fun getAll(): List<BaitRecipeEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM bait_recipe WHERE id = :id")
    suspend fun getById(id: Long): BaitRecipeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recipe: BaitRecipeEntity): Long

    /**
     * Matches rows by the primary key id, so an entity that was never inserted changes no row.
     */
    @Update
    suspend fun update(recipe: BaitRecipeEntity)

    /**
     * Deleting an id that does not exist has no effect.
     */
    @Query("DELETE FROM bait_recipe WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("SELECT COUNT(*) FROM bait_recipe")
    suspend fun count(): Int
}
