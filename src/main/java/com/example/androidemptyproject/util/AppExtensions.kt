/*
 * Builds a JournalRepository from App's database, and the cast throws if the application context
 * is not App.
 */
package com.example.androidemptyproject.util

import android.content.Context

import com.example.androidemptyproject.App
import com.example.androidemptyproject.data.JournalRepository

fun Context.journalRepository(): JournalRepository =
    JournalRepository((applicationContext as App).database)
