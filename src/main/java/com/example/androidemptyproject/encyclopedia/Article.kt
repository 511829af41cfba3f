package com.example.androidemptyproject.encyclopedia

/** 文章 */
data class Article(
    val id: String,
    val categoryId: String,
    val category: String,
    val index: Int,
    val title: String,
    val summary: String,
    val tags: List<String>,
    val cover: String,
    val content: String,
    val charCount: Int
)
