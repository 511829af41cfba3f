package com.example.androidemptyproject.encyclopedia

/** 每日一題單題 */
data class QuizQuestion(
    val id: String,
    val subject: String,
    val prompt: String,
    val options: List<String>,
    val correctIndex: Int,
    val explanation: String
)
