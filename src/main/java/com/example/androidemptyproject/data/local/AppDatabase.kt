/*
 * Declares the Room database that ties eight entity tables to their DAOs and hands out one shared
 * instance per process. Callers get it from getInstance and then call a DAO accessor. Room
 * generates the bodies of the abstract accessors.
 */
package com.example.androidemptyproject.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * At version 3 with no migrations registered, a version mismatch makes
 * fallbackToDestructiveMigration drop and recreate the tables, so all stored data is lost.
 */
@Database(
    entities = [TripEntity::class, CatchEntity::class, FavoriteEntity::class,
                ReadProgressEntity::class, DailyQuizEntity::class,
                SpotEntity::class, GearCheckEntity::class,
                BaitRecipeEntity::class],
    version = 3,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun tripDao(): TripDao
    abstract fun catchDao(): CatchDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun readProgressDao(): ReadProgressDao
    abstract fun dailyQuizDao(): DailyQuizDao
    abstract fun spotDao(): SpotDao
    abstract fun gearCheckDao(): GearCheckDao
    abstract fun baitRecipeDao(): BaitRecipeDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        /**
         * The outer null check skips the lock once the database is built. The inner check stops
         * two threads that both saw null from building two databases. applicationContext keeps the
         * instance from holding an Activity.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "fishing_journal.db",
            )
                // 版本不匹配时直接重建数据库
                .fallbackToDestructiveMigration()
                .build().also { INSTANCE = it }
        }
    }
}
