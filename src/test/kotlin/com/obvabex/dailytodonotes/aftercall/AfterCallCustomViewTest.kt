/*
 * Robolectric tests of the after-call view that build AfterCallCustomView on the application
 * context, click its rootView and read the result from the shadow application. The first test
 * checks the started intent: its action, its target class, its note-type and title extras and its
 * new-task flag. The second removes MainActivity from the shadow package manager first, so no
 * activity is started and the toast text is checked instead.
 */
package com.obvabex.dailytodonotes.aftercall

import android.content.ComponentName
import android.content.Intent
import com.obvabex.dailytodonotes.cdo.AfterCallCustomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Does the after-call SDK's part and no more: creates the app's view with a context, takes its root view and taps it. */
@RunWith(RobolectricTestRunner::class)
class AfterCallCustomViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tappingTheRootSendsTheCreateIntent() {
        AfterCallCustomView(app).rootView.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.obvabex.dailytodonotes.CREATE", intent.action)
        assertEquals("com.obvabex.dailytodonotes.ui.main.MainActivity", intent.component!!.className)
        assertEquals(0, intent.getIntExtra("com.obvabex.dailytodonotes.NOTE_TYPE", -1))
        assertEquals("My New Note", intent.getStringExtra("com.obvabex.dailytodonotes.NOTE_TITLE"))
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; the mask checks only that bit, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun withNothingToOpenItShowsTheToast() {
        // With this component gone, the CREATE intent has nothing to resolve to, which is the case
        // the view answers with a toast.
        shadowOf(app.packageManager).removeActivity(
            ComponentName(app.packageName, "com.obvabex.dailytodonotes.ui.main.MainActivity"))

        AfterCallCustomView(app).rootView.performClick()

        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("Unable to create a note", ShadowToast.getTextOfLatestToast())
    }
}
