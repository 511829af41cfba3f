package com.example.androidemptyproject.encyclopedia

/** 分类 */
data class Category(
    val id: String,
    val name: String,
    val desc: String,
    val intro: String,
    val articleCount: Int,
    val cover: String
)
