/*
 * Follows the chain of activities from the launcher intent under Robolectric, renders the last one
 * into a bitmap and walks its view tree for visible text.
 */
package com.obvabex.dailytodonotes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the app as a device does (the Application from the manifest, then
 * its launcher activity, then each activity that a screen hands on to as it finishes), saves the screen
 * that stays as target/start-screen.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun startsTheLauncherAndShowsItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val path = mutableListOf<String>()
        var activity: Activity
        while (true) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Advances the fake clock five seconds and runs everything due, so a hand-off posted
            // with a delay has started its intent before the queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            path += activityClass.simpleName
            val next = shadowOf(activity).nextStartedActivity
            // Stops on a screen that starts nothing, on one that stays open after starting
            // another, or once nine screens are listed, which guards against a loop. On a fresh
            // install SplashActivity finds no accepted agreement, starts EulaPermissionActivity
            // and finishes, so the loop moves on to that screen.
            if (next == null || !activity.isFinishing || path.size > 8) break
            intent = next
        }
        val root = activity.window.decorView.rootView
        // A decor view that was never laid out reports zero size, and Bitmap.createBitmap rejects
        // a zero dimension, so 1080 by 1920 stands in then.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        // Measuring and laying out at exactly the bitmap size makes the drawn tree fill the image
        // even when Robolectric never laid it out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test run's working directory.
        val png = File("target/start-screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        // A hidden or gone view is skipped together with all of its children, and blank texts are
        // dropped.
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        // Prints at most twelve texts, in depth-first order of the view tree.
        println("Start: ${app.javaClass.simpleName} -> ${path.joinToString(" -> ")}; shows ${activity.javaClass.simpleName}: " +
            texts.take(12).joinToString(" | ") + "; screen saved to $png")
        assertTrue(png.length() > 0)
    }
}
