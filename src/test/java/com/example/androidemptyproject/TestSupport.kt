package com.example.androidemptyproject

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.androidemptyproject.data.local.AppDatabase
import org.robolectric.Shadows.shadowOf

/** Closes the app's database and forgets it, so the next test's App opens an empty one. */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/**
 * Runs the main looper until it has stayed empty for 200 ms, so that chains of Room queries, each
 * a trip to Room's threads and back, have finished.
 */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    var quiet = 0
    while (quiet < 10) {
        if (looper.isIdle) quiet++ else quiet = 0
        looper.idle()
        Thread.sleep(20)
    }
}

/** Every text a user sees under [view], top to bottom. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
