package com.example.androidemptyproject.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 记录"今天答过吗 / 猜的是哪题 / 对了没".
 * dateKey 用 yyyy-MM-dd 字符串作为主键 (一天只有一题).
 */
@Entity(tableName = "daily_quiz")
data class DailyQuizEntity(
    @PrimaryKey val dateKey: String,       // yyyy-MM-dd, QuizRepository.todayDateKey()
    val questionId: String,                // QuizQuestion.id
    val answeredCorrect: Boolean,
)
