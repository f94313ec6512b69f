/*
 * A single Runnable that, when run, performs one action chosen by selector and uses capturedA and
 * capturedB as that action's two arguments. Most branches only forward the pair to a static method
 * of an SDK class from Facebook, Guava, datatransport, Crashlytics or Vungle. Branches 10 and 11
 * do their work inline. Branch 10 shows the soft keyboard for the focused view. Branch 11 builds a
 * first-note showcase over a note list item and launches it. Nothing is returned. The only state
 * is the two captured values, plus the showcase preferences that branch 11 reads and writes.
 */
package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.showcase.ShowcaseActivity
import com.obvabex.dailytodonotes.showcase.ShowcaseManager
import com.obvabex.dailytodonotes.showcase.ShowcaseModel
import com.obvabex.dailytodonotes.showcase.ShowcaseUtils
import com.obvabex.dailytodonotes.ui.note.adapter.NoteAdapter
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.ActivityManager
import com.vungle.ads.internal.util.ImageLoader

import java.io.Serializable
import java.util.concurrent.ScheduledFuture
import java.util.TimerTask

/**
 * selector picks the action, and each branch casts capturedA and capturedB to its own types, so
 * a mismatched pair throws ClassCastException. Any selector outside 0 to 22 falls through to the
 * last branch.
 */
class DelayedDispatchRunnable(val selector: Int, val capturedA: Any?, val capturedB: Any?) : Runnable {
    override fun run() {
        when (selector) {
            0 -> {
                MetadataViewObserver.a(capturedA as View, capturedB as MetadataViewObserver)
            }
            1 -> {
                // Unlike the neighbouring branches, this one passes capturedB first: capturedA
                // must be the String and capturedB the Bundle.
                CodelessLoggingEventListener.a(capturedB as Bundle, capturedA as String)
            }
            2 -> {
                ViewIndexer.b(capturedA as ViewIndexer, capturedB as TimerTask)
            }
            3 -> {
                ViewIndexer.a(capturedA as String, capturedB as ViewIndexer)
            }
            4 -> {
                Task.g(capturedA as ScheduledFuture<*>, capturedB as TaskCompletionSource<*>)
            }
            5 -> {
                LoginButton.b(capturedA as LoginButton, capturedB as FetchedAppSettings)
            }
            6 -> {
                LoginButton.d(capturedA as String, capturedB as LoginButton)
            }
            7 -> {
                JobInfoSchedulerService.a(capturedA as JobInfoSchedulerService, capturedB as JobParameters)
            }
            8 -> {
                RemovalListeners.a(capturedA as RemovalListener<*, *>, capturedB as RemovalNotification<*, *>)
            }
            9 -> {
                UserMetadata.b(capturedA as UserMetadata, capturedB as List<*>)
            }
            10 -> {
                // ctx only supplies the InputMethodManager; view may be the focused view itself or
                // any ancestor of it, since findFocus searches view and its whole subtree.
                val view = capturedA as View
                val ctx = capturedB as Context
                // The keyboard is requested only if something inside view holds focus; flags 0 means
                // no extra options.
                view.findFocus()?.let {
                    (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, 0)
                }
            }
            11 -> {
                // Branch 11 highlights one note list item in a single-step showcase and opens
                // ShowcaseActivity, at most once per key as recorded in ShowcaseSP preferences.
                val adapter = capturedA as NoteAdapter
                val holder = capturedB as RecyclerView.ViewHolder
                val showcaseBuilder = ShowcaseManager.Builder().apply {
                    context = adapter.context
                    key = "FIRST_NOTE_SHOWCASE"
                    // isDismissible false is what turns on the already-shown check further down,
                    // so this showcase appears only once.
                    isDismissible = false
                    view = holder.itemView
                    iconResId = R.mipmap.ic_launcher
                    descriptionTitle = "Your First Note"
                    descriptionText = "This is your first note. Tap to view or long press for more options."
                    buttonText = "Next"
                    isCustomButtonVisible = true
                    isNavigationVisible = false
                }

                // r receives the item's clipped visible rectangle in global coordinates, which the
                // circle and highlight rect below are measured from.
                val r = Rect()
                showcaseBuilder.view.getGlobalVisibleRect(r)
                // Radius is half the view's diagonal plus dpToPx(0f), and the halves use integer
                // division. A 300 by 400 item gives sqrt(150 squared + 200 squared) = 250. A
                // 301-wide item still uses 150.
                val radius = ShowcaseUtils.dpToPx(0f) + Math.sqrt(Math.pow((showcaseBuilder.view.width / 2).toFloat().toDouble(), 2.0) + Math.pow((showcaseBuilder.view.height / 2).toFloat().toDouble(), 2.0)).toFloat()
                val padding = ShowcaseUtils.dpToPx(0f)

                // The circle's center is the visible rect's top-left plus half the view's full
                // size. For example, r.left 20, r.top 500 and a 300 by 400 item give (170, 700),
                // which is off the visible rect's middle when the item is partly clipped. The
                // highlight rect is r grown by padding on every side and truncated to Int. The
                // zeros and falses fill the model's remaining positional fields.
                showcaseBuilder.showcaseModels.add(
                    ShowcaseModel(
                        showcaseBuilder.iconResId,
                        showcaseBuilder.descriptionTitle,
                        showcaseBuilder.descriptionText,
                        showcaseBuilder.buttonText,
                        showcaseBuilder.isCustomButtonVisible,
                        false,
                        showcaseBuilder.isNavigationVisible,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        (r.left + showcaseBuilder.view.width / 2).toFloat(),
                        (r.top + showcaseBuilder.view.height / 2).toFloat(),
                        radius,
                        Rect((r.left - padding).toInt(),
                            (r.top - padding).toInt(),
                            (r.right + padding).toInt(),
                            (r.bottom + padding).toInt()),
                        showcaseBuilder.type,
                        false
                    )
                )
                if (showcaseBuilder.showcaseModels.isEmpty()) {
                    throw IllegalStateException("add() must be invoked.")
                }

                // Launching needs an Activity context; any other context is logged under the
                // ShowcaseManager tag and the branch ends with nothing shown.
                val manager = ShowcaseManager(showcaseBuilder)
                val activity = showcaseBuilder.context

                var valid = true
                if (activity !is Activity) {
                    Log.e("ShowcaseManager", "Context must be instance of Activity.")
                    valid = false
                }

                if (valid) {
                    val key = manager.key
                    val context = manager.context
                    // skip if this showcase was already shown
                    if (!showcaseBuilder.isDismissible) {
                        val prefs = ShowcaseUtils.ShowcaseSP(context).instance.value
                        // The flag is read under key with default false, so the first run falls
                        // through to the launch.
                        if (prefs.preferences.getBoolean(key, false)) {
                            return
                        }
                    }

                    val intent = Intent(context, ShowcaseActivity::class.java)
                    intent.putParcelableArrayListExtra("EXTRAS_SHOWCASES", showcaseBuilder.showcaseModels)
                    // The extra is true only when the decor view has no system UI visibility flags
                    // set; this cast requires an AppCompatActivity, which is narrower than the
                    // Activity check above.
                    intent.putExtra(
                        "EXTRAS_SYSTEM_UI_VISIBILITY",
                        (context as AppCompatActivity).window.decorView.systemUiVisibility == 0
                    )
                    // Started for a result with request code 1, so the outcome returns to this
                    // activity's onActivityResult.
                    context.startActivityForResult(intent, 1)

                    // remember that this showcase was shown
                    val prefs = ShowcaseUtils.ShowcaseSP(context).instance.value
                    // The key is marked shown only after the launch, and commit writes it
                    // synchronously, so a later run with the same key returns at the preference
                    // check.
                    val editor: SharedPreferences.Editor = prefs.editor
                    editor.putBoolean(key, true)
                    editor.commit()
                }
            }
            // Branches 12 to 22 and the final branch each pass capturedA then capturedB, in that
            // order, to an SDK method and do nothing else.
            12 -> {
                `BannerAdImpl$adPlayCallback$1`.e(
                    capturedA as BannerAdImpl,
                    capturedB as VungleError
                )
            }
            13 -> {
                VungleInitializer.c(
                    capturedA as VungleInitializer,
                    capturedB as VungleError
                )
            }
            14 -> {
                VungleInternal.a(
                    capturedA as BidTokenCallback,
                    capturedB as Lazy<*>
                )
            }
            15 -> {
                `BaseAdLoader$assetDownloadListener$1`.b(
                    capturedA as BaseAdLoader,
                    capturedB as DownloadRequest
                )
            }
            16 -> {
                TpatSender.b(
                    capturedA as TpatSender,
                    capturedB as String
                )
            }
            17 -> {
                FilePreferences.a(
                    capturedA as FilePreferences,
                    capturedB as Serializable
                )
            }
            18 -> {
                AndroidPlatform.b(
                    capturedA as AndroidPlatform,
                    capturedB as Consumer<*>
                )
            }
            19 -> {
                UnclosedAdDetector.b(
                    capturedA as UnclosedAdDetector,
                    capturedB as String
                )
            }
            20 -> {
                VungleWebClient.b(
                    capturedA as VungleWebClient,
                    capturedB as WebView
                )
            }
            21 -> {
                ActivityManager.a(
                    capturedA as Context,
                    capturedB as ActivityManager
                )
            }
            22 -> {
                // Selector 22 needs a one-argument callback, and any unlisted selector needs a
                // two-argument callback taking the String and a Bitmap. Generic function casts are
                // unchecked, so a callback with the right arity but other parameter types fails
                // only when it is invoked.
                ImageLoader.a(
                    capturedA as String,
                    capturedB as Function1<String, Unit>
                )
            }
            else -> {
                ImageLoader.b(
                    capturedA as String,
                    capturedB as Function2<String, Bitmap, Unit>
                )
            }
        }
    }
}
