/*
 * Packs many unrelated deferred calls into one Runnable. The constructor stores a kind code and
 * two untyped values, and run casts them to the types that kind expects before making one call, so
 * a mismatched value makes run throw ClassCastException. Codes with no branch of their own, such
 * as 0 and 7, reach the final branch, which expects a Context and an AppEventsLoggerImpl. Kind 21
 * is the only branch that creates another DispatchRunnable: it prepares an icon bitmap on the
 * current thread, then posts kind 22 to the main looper to deliver it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.log.RYC
import com.calldorado.receivers.LegacyForegroundService
import com.calldorado.receivers.WicForegroundService
import com.calldorado.ui.aftercall.weather.Aar
import com.calldorado.util.AppUtils
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState

import java.util.ArrayList

// Runs one of several deferred actions, chosen by [kind], on the two captured values.
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {
   @Suppress("UNCHECKED_CAST")
   override fun run() {
      when(kind) {
         1 -> (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
         2 -> {
            val policy = first as FragmentStrictMode.Policy
            policy.b.a()
         }
         3 -> {
            val name = first as String
            val violation = second as Violation
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
            // The violation is logged with its stack trace and then thrown out of run, so it
            // reaches whatever thread executes this Runnable.
            throw violation
         }
         4 -> {
            val queue = first as DispatchQueue
            val runnable = second as Runnable
            // offer returns false rather than blocking when the queue refuses the runnable. That
            // case becomes an exception, and queue.a() runs only after a successful add.
            if (!queue.d.offer(runnable)) {
               throw IllegalStateException("cannot enqueue any more runnables")
            }
            queue.a()
         }
         5 -> `MultiInstanceInvalidationClient$callback$1`.Z0(first as MultiInstanceInvalidationClient, second as Array<String>)
         6 -> TransactionExecutor.a(first as Runnable, second as TransactionExecutor)
         8 -> {
            val wrapper = first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
            val info = second as WindowLayoutInfo
            wrapper.c.accept(info)
         }
         9 -> (first as TimeLimiter).b.d(second as StartStopToken, 3)
         10 -> {
            val listeners = first as List<ConstraintListener<Any?>>
            val tracker = second as ConstraintTracker<Any?>
            for (listener in listeners) {
               // Each listener receives the tracker's current e value, in list order. A listener
               // that throws stops the rest from being notified.
               listener.onConstraintChanged(tracker.e)
            }
         }
         11 -> AppLovinFullscreenActivity.a(first as AppLovinFullscreenActivity, second as Long)
         12 -> com.applovin.impl.adview.a_2.q(first as com.applovin.impl.adview.a_2, second as AppLovinAd)
         13 -> com.applovin.impl.adview.a_2.n(first as com.applovin.impl.adview.a_2, second as WebView)
         14 -> com.applovin.impl.adview.a_2.e(first as com.applovin.impl.adview.a_2, second as MotionEvent)
         15 -> com.applovin.impl.sdk.nativeAd.b.e(first as com.applovin.impl.sdk.nativeAd.b, second as AppLovinNativeAdImpl)
         16 -> ImageViewUtils.c(first as ImageView, second as Bitmap)
         17 -> AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener, second as AppLovinAd)
         18 -> {
            val service = first as LegacyForegroundService
            val intent = second as Intent
            // Unlike kind 19, a failure to start the service here is not caught and propagates out
            // of run.
            ContextCompat.startForegroundService(service, intent)
         }
         19 -> {
            val service = first as WicForegroundService
            val intent = second as Intent
            try {
               ContextCompat.startForegroundService(service, intent)
            } catch (e: Exception) {
               e.printStackTrace()
               CalldoradoApplication.d(service.i).u = true
            }
         }
         20 -> {
            val aar = first as Aar
            val list = second as List<*>
            RYC.h("BottomSheetFragment", "run: " + list.size)
            aar.g.g(list)
            // The list goes to g.g, and h is scrolled back to position 0 so the top entry is
            // visible.
            aar.h.smoothScrollToPosition(0)
         }
         21 -> {
            val context = first as Context
            val callback = second as AppUtils.IconLoadedAsyncCallback?
            var iconBmp: Bitmap? = null
            try {
               // Exceptions from AppUtils.c or from decoding are caught below, so control always
               // reaches the null check that follows.
               val iconBytes = AppUtils.c(context)
               val logoDecodeBmp = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.size)
               if (logoDecodeBmp != null) {
                  // The logo is scaled to exactly 100 by 100 pixels with filtering, whatever its
                  // original aspect ratio.
                  iconBmp = Bitmap.createScaledBitmap(logoDecodeBmp, 100, 100, true)
               } else {
                  RYC.h("Util", "xmlAttributes.getLogo() logoDecodeBmp is null!")
               }
            } catch (e: Exception) {
               e.printStackTrace()
            }
            // The fallbacks run in order: log an event, try decoding an empty array, and if that
            // still gives null, create a blank 100 by 100 ARGB_8888 bitmap. This way kind 22
            // always receives a non-null bitmap.
            if (iconBmp == null) {
               Calldorado.d(context, "wic_app_icon_load_error")
               iconBmp = BitmapFactory.decodeByteArray(ByteArray(0), 0, 0, BitmapFactory.Options())
               if (iconBmp == null) {
                  iconBmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
               }
            }
            // Deliver the icon on the main thread
            Handler(Looper.getMainLooper()).post(DispatchRunnable(22, callback, iconBmp))
         }
         // If the callback is null, the bitmap is dropped without error.
         22 -> (first as AppUtils.IconLoadedAsyncCallback?)?.a(second as Bitmap)
         23 -> AccessTokenManager.c(first as AccessTokenManager, second as AccessToken.AccessTokenRefreshCallback)
         24 -> FacebookSdk.f(first as Context, second as String)
         25 -> GraphRequest.Companion.c(first as ArrayList<*>, second as GraphRequestBatch)
         26 -> ProgressOutputStream.a(first as GraphRequestBatch.Callback, second as ProgressOutputStream)
         27 -> AppEventQueue.a(first as AccessTokenAppIdPair, second as SessionEventsState)
         28 -> AppEventQueue.e(first as AccessTokenAppIdPair, second as AppEvent)
         else -> AppEventsLoggerImpl.Companion.a(first as Context, second as AppEventsLoggerImpl)
      }

   }
}
