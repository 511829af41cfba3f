/*
 * One achievement: id, title, description, unlock state and drawable resource.
 */
package com.example.androidemptyproject.data

data class Badge(
    val id: String,
    val title: String,
    val desc: String,
    val unlocked: Boolean,
    val iconRes: Int
)
