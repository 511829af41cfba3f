/*
 * Bait advice text with its linked category id and bait state.
 */
package com.example.androidemptyproject.encyclopedia

data class BaitSeasonTip(
    val message: String,
    val categoryId: String,
    val baitState: String
)
