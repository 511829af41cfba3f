/*
 * Application subclass that sets up shared services once per process: key-value storage,
 * networking with debug logging on, the database instance, and the three content repositories
 * loaded from this context.
 */
package com.example.androidemptyproject

import android.app.Application
import com.example.androidemptyproject.data.local.AppDatabase
import com.example.androidemptyproject.encyclopedia.EncyclopediaRepository
import com.example.androidemptyproject.encyclopedia.MemoTipRepository
import com.example.androidemptyproject.encyclopedia.QuizRepository
import com.example.androidemptyproject.net.http.NetworkManager
import com.tencent.mmkv.MMKV

class App : Application() {
    /**
     * Other code can read this but cannot replace it; reading it before onCreate assigns it
     * throws, because it is lateinit.
     */
    lateinit var database: AppDatabase
        private set

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        NetworkManager.init(this, enableLogDebug = true)
        database = AppDatabase.getInstance(this)
        EncyclopediaRepository.load(this)
        QuizRepository.load(this)
        MemoTipRepository.load(this)
    }
}
