/*
 * A memo message paired with the category id it belongs to.
 */
package com.example.androidemptyproject.encyclopedia

data class MemoTip(
    val message: String,
    val categoryId: String
)
