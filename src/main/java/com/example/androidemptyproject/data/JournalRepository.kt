package com.example.androidemptyproject.data

import androidx.room.withTransaction
import com.example.androidemptyproject.data.local.AppDatabase
import com.example.androidemptyproject.data.local.BaitRecipeEntity
import com.example.androidemptyproject.data.local.CatchEntity
import com.example.androidemptyproject.data.local.SpotEntity
import com.example.androidemptyproject.data.local.TripEntity

/** 一次出钓及其渔获。 */
data class TripWithCatches(val trip: TripEntity, val catches: List<CatchEntity>)

/**
 * 渔记数据入口：出钓、渔获、钓点、配方与阅读/收藏记录都经由这里读写。
 */
class JournalRepository(private val db: AppDatabase) {

    fun readProgressDao() = db.readProgressDao()

    fun favoriteDao() = db.favoriteDao()

    fun gearCheckDao() = db.gearCheckDao()

    /** Newest first; endedOnly keeps trips with status "ended". */
    suspend fun getTrips(endedOnly: Boolean): List<TripEntity> =
        if (endedOnly) db.tripDao().getEnded() else db.tripDao().getAll()

    suspend fun getTripWithCatches(tripId: Long): TripWithCatches? =
        db.tripDao().getById(tripId)?.let { TripWithCatches(it, db.catchDao().byTrip(tripId)) }

    /** Inserts or replaces the trip, then replaces its catches; returns the trip id. */
    suspend fun saveTrip(trip: TripEntity, catches: List<CatchEntity>): Long = db.withTransaction {
        val id = db.tripDao().insert(trip)
        db.catchDao().deleteByTrip(id)
        db.catchDao().insertAll(catches.map { it.copy(tripId = id) })
        id
    }

    /** Removes the trip together with its catches. */
    suspend fun deleteTrip(tripId: Long) = db.withTransaction {
        db.catchDao().deleteByTrip(tripId)
        db.tripDao().delete(tripId)
    }

    suspend fun allCatches(): List<CatchEntity> = db.catchDao().getAll()

    /** Ended trips, and the fish count and weight of all catches. */
    suspend fun summary() = JournalSummary(
        tripCount = db.tripDao().endedCount(),
        totalFish = db.catchDao().totalCount(),
        totalWeightKg = db.catchDao().totalWeight()
    )

    suspend fun getSpots(): List<SpotEntity> = db.spotDao().getAll()

    suspend fun getSpot(spotId: Long): SpotEntity? = db.spotDao().getById(spotId)

    /** A spot with id 0 is added; any other id replaces that spot. */
    suspend fun saveSpot(spot: SpotEntity): Long = db.spotDao().insert(spot)

    suspend fun deleteSpot(spotId: Long) = db.spotDao().delete(spotId)

    /** Ended trips at the spot, newest first. */
    suspend fun tripsForSpot(spotId: Long): List<TripEntity> = db.tripDao().bySpot(spotId)

    suspend fun spotCount(): Int = db.spotDao().count()

    suspend fun saveBaitRecipe(recipe: BaitRecipeEntity): Long = db.baitRecipeDao().insert(recipe)

    suspend fun baitRecipeCount(): Int = db.baitRecipeDao().count()

    suspend fun readCount(): Int = db.readProgressDao().count()

    suspend fun favoriteCount(): Int = db.favoriteDao().count()

    /** Every badge, from ended trips, all catches, spots, reads and saved recipes. */
    suspend fun badges(): List<Badge> =
        BadgeCalculator.compute(getTrips(true), allCatches(), spotCount(), readProgressDao().getAll(), baitRecipeCount())
}
