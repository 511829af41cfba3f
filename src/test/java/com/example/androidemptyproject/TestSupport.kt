package com.example.androidemptyproject

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.example.androidemptyproject.data.local.AppDatabase
import com.example.androidemptyproject.ui.main.MainActivity
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Room's background work, counted so that [settle] can wait until it is done. */
private object CountingTaskExecutor : TaskExecutor() {
    val pending = AtomicInteger()
    private val io = Executors.newCachedThreadPool()

    override fun executeOnDiskIO(runnable: Runnable) {
        pending.incrementAndGet()
        io.execute {
            try {
                runnable.run()
            } finally {
                pending.decrementAndGet()
            }
        }
    }

    override fun postToMainThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }

    override fun isMainThread(): Boolean = Looper.getMainLooper().isCurrentThread
}

/** Counts Room's work from the start of each test, and gives the next test an empty database. */
class FreshApp : ExternalResource() {
    override fun before() = ArchTaskExecutor.getInstance().setDelegate(CountingTaskExecutor)

    override fun after() {
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}

/** Runs the main looper until it is idle and no Room query is under way. */
fun settle() {
    val looper = shadowOf(Looper.getMainLooper())
    do {
        looper.idle()
        Thread.sleep(2)
    } while (!looper.isIdle || CountingTaskExecutor.pending.get() > 0)
}

/** Every text a user sees under [view], top to bottom. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts [activity] shows, joined by newlines. */
fun screen(activity: Activity): String = visibleTexts(activity.window.decorView).joinToString("\n")

/** Runs [action] in [from], then starts and settles the activity that it asked [from] to start. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> follow(from: Activity, action: () -> Unit): ActivityController<T> {
    action()
    settle()
    val intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        .also { settle() }
}

fun <T : Activity> follow(from: Activity, view: View): ActivityController<T> = follow(from) { view.performClick() }

fun <T : Activity> follow(from: Activity, viewId: Int): ActivityController<T> = follow(from, from.findViewById<View>(viewId))

/** Returns to an activity that another one covered: it pauses and resumes. */
fun <T : Activity> ActivityController<T>.back(): T = pause().resume().get().also { settle() }

/** The row at [position] of the list [listId]. */
fun row(activity: Activity, listId: Int, position: Int): View =
    activity.findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView

/** The app's database, as App opened it. */
fun database(): AppDatabase = (RuntimeEnvironment.getApplication() as App).database

/** Types each text into the field of that id under [root]. */
fun type(root: View, vararg fields: Pair<Int, String>) =
    fields.forEach { (id, text) -> root.findViewById<TextView>(id).text = text }

/** Presses the positive button of the dialog on screen. */
fun confirmDialog() {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle()
}

/** Starts the app at its launcher and opens the bottom tab [tabId]. */
fun openTab(tabId: Int): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java).setup().also {
        it.get().findViewById<View>(tabId).performClick()
        settle()
    }
