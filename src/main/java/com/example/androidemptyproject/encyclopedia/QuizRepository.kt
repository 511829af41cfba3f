package com.example.androidemptyproject.encyclopedia

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

object QuizRepository {
    private var questions: List<QuizQuestion> = emptyList()

    /** 從 assets 讀取每日一題題庫 */
    fun load(context: Context): Boolean {
        // Loads only once. Later calls return true without reading the file again.
        if (questions.isNotEmpty()) return true
        return runCatching {
            val json = context.assets.open("quiz.json")
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
            val arr = JSONObject(json).getJSONArray("questions")
            questions = (0 until arr.length()).map {
                val o = arr.getJSONObject(it)
                val opts = o.getJSONArray("options")
                val options = (0 until opts.length()).map { i -> opts.getString(i) }
                QuizQuestion(
                    id = o.getString("id"),
                    subject = o.getString("subject"),
                    prompt = o.getString("prompt"),
                    options = options,
                    correctIndex = o.getInt("correct_index"),
                    explanation = o.getString("explanation")
                )
            }
            // An empty question array counts as a failed load.
            questions.isNotEmpty()
        }.getOrElse { false }
    }

    /** 每天一題：依日期循環，同一天回傳永遠同一題 */
    fun questionForToday(): QuizQuestion {
        // Counts whole days since the epoch in the device time zone, so the question changes at
        // local midnight, with todayDateKey. For example, day 20000 with 30 questions gives index
        // 20. Throws if no questions are loaded.
        val now = System.currentTimeMillis()
        val day = ((now + TimeZone.getDefault().getOffset(now)) / (1000L * 60 * 60 * 24) % questions.size).toInt()
        return questions[Math.floorMod(day, questions.size)]
    }

    /** 今天的日期字串（yyyy-MM-dd） */
    fun todayDateKey(): String {
        // Uses the device time zone, as the day count does.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    fun allQuestions(): List<QuizQuestion> = questions
}
