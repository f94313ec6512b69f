/*
 * Wraps a deferred call as a Runnable. The constructor captures a target and two arguments, and
 * run picks one of nineteen actions by id, casting the three stored values to that action's types.
 * Most actions pass the values unchanged to a static helper on a library class. Id 2 finishes a
 * WorkManager job under the Processor's lock, and id 6 fills a news card from an item. Every field
 * is read-only, so running one instance twice repeats the same action with the same values.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.room.QueryInterceptorDatabase
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt
import com.applovin.sdk.AppLovinPostbackListener
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.news.d57
import com.calldorado.ui.news.data.NewsItemKotlin
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.obvabex.dailytodonotes.R
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref

/**
 * The meaning of first and second depends entirely on id. A type that does not match surfaces as a
 * ClassCastException only when run executes, not at construction.
 */
class RunnableDispatcher(
    @JvmField val target: Any?,
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * The secondary constructor fixes id 6 and swaps the order of the values.
     * RunnableDispatcher(card, item, "en") stores target=card, first="en" and second=item, which
     * is the order the id 6 branch reads them in.
     */
    constructor(card: NewsCardLayout, item: NewsItemKotlin?, detectedLang: String?) : this(card, 6, detectedLang, item)

    /**
     * Any id outside 0..17 reaches the else branch and is run as a TpatSender call with two
     * strings.
     */
    override fun run() {
        when (id) {
            0 -> {
                // Ids 0 and 1 call the same database class and differ in whether the second value
                // arrives as an array or as a List.
                QueryInterceptorDatabase.d(target as QueryInterceptorDatabase, first as String, second as Array<Any?>)
                Unit
            }
            1 -> {
                QueryInterceptorDatabase.g(target as QueryInterceptorDatabase, first as String, second as List<*>)
                Unit
            }
            2 -> {
                val processor = target as Processor
                val future = first as ListenableFuture<*>
                val workerWrapper = second as WorkerWrapper
                val TAG = Processor.l
                // The value starts as true, so an interrupted or failed future leaves the result
                // reporting that a reschedule is needed.
                var needsReschedule = true
                try {
                    // get blocks this thread until the future completes, and its Boolean result
                    // then replaces the default.
                    needsReschedule = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                    // Do nothing
                } catch (ignored: ExecutionException) {
                    // Do nothing
                }
                // The lookup, the conditional call, the log line and the listener loop all run
                // under the processor's lock, so they form one step relative to other code that
                // locks the same object.
                synchronized(processor.k) {
                    val workGenerationalId = WorkSpecKt.a(workerWrapper.a)
                    val id = workGenerationalId.a
                    // The comparison is by identity, so processor.c runs only when the stored
                    // entry is this exact wrapper. A different wrapper under the same id is not
                    // acted on.
                    if (processor.d(id) === workerWrapper) {
                        processor.c(id)
                    }
                    // For a Processor instance with id abc and a false result, the line reads
                    // "Processor abc executed; reschedule = false".
                    Logger.e().a(
                        TAG,
                        processor.javaClass.simpleName + " " + id
                                + " executed; reschedule = " + needsReschedule
                    )
                    // Notify every listener that the work has finished
                    for (executionListener in processor.j) {
                        // Listeners receive the generational id rather than the plain string id,
                        // and they are called while the lock is still held.
                        executionListener.c(workGenerationalId, needsReschedule)
                    }
                }
            }
            3 -> {
                (target as WorkLauncherImpl).a.g(first as StartStopToken, second as WorkerParameters.RuntimeExtras)
                Unit
            }
            4 -> {
                com.applovin.impl.adview.a_2.m(
                    target as com.applovin.impl.adview.a_2,
                    first as String,
                    second as String
                )
                Unit
            }
            5 -> {
                com.applovin.impl.sdk.network.b.e(
                    target as com.applovin.impl.sdk.network.b,
                    first as com.applovin.impl.sdk.network.d,
                    second as AppLovinPostbackListener
                )
                Unit
            }
            // A null item hides the whole card. A non-null item hides the ad area and fills the
            // card's text views and images from that item.
            6 -> { (target as NewsCardLayout).let { card ->
                val item = second as NewsItemKotlin?
                val detectedLang = first as String?
                if (item != null) {
                    // The llAdsRoot view is set to GONE only when an item is present.
                    card.c.findViewById<View>(R.id.llAdsRoot).setVisibility(View.GONE)
                    card.p = item
                    // When m is set, item.c moves to the second text view and detectedLang fills
                    // the first. item.d is shown only when m is false.
                    if (card.m) {
                        card.d.text = detectedLang
                        card.f.text = item.c
                    } else {
                        card.d.text = item.c
                        card.f.text = item.d
                    }
                    // If converting or formatting item.i throws any Exception, the unconverted
                    // item.i is shown instead.
                    card.h.text = try {
                        d57.b(
                            d57.a(item.i),
                            card.l
                        )
                    } catch (e: Exception) {
                        item.i
                    }
                    card.i.text = item.m.b
                    // The click listener captures this card and this item, so later taps act on
                    // the item bound now.
                    card.i.setOnClickListener(com.calldorado.ui.aftercall.weather.b(3, card, item))
                    d57.d(
                        card.l,
                        item.h,
                        card.g,
                        card.q,
                        item.n
                    )
                    // r is made visible only on the item path, and the null path leaves it
                    // unchanged.
                    card.r.visibility = View.VISIBLE
                } else {
                    // With no item the card itself is hidden. When o is non-null, b is passed to
                    // it; a null o skips that call.
                    card.visibility = View.GONE
                    card.o?.b(card.b)
                }
            }
                Unit
            }
            7 -> {
                InAppPurchaseAutoLogger.b(
                    target as Ref.ObjectRef<*>,
                    first as InAppPurchaseUtils.BillingClientVersion,
                    second as Context
                )
                Unit
            }
            8 -> {
                // The token, completion source and callable keep the order in which they were
                // stored.
                Task.Companion.b(target as CancellationToken, first as TaskCompletionSource<*>, second as Callable<*>)
                Unit
            }
            9 -> {
                // Ids 9 and 10 take the same request-and-bundle shape but call different handler
                // classes.
                CustomTabLoginMethodHandler.b(
                    target as CustomTabLoginMethodHandler,
                    first as LoginClient.Request,
                    second as Bundle
                )
                Unit
            }
            10 -> {
                NativeAppLoginMethodHandler.b(
                    target as NativeAppLoginMethodHandler,
                    first as LoginClient.Request,
                    second as Bundle
                )
                Unit
            }
            11 -> {
                CrashlyticsCore.c(target as CrashlyticsCore, first as Throwable, second as Map<*, *>)
                Unit
            }
            12 -> {
                // For this branch the target is a BiConsumer rather than a handler instance.
                ConfigGetParameterHandler.a(target as BiConsumer<*, *>, first as String, second as ConfigContainer)
                Unit
            }
            13 -> {
                AssetDownloader.a(
                    target as AssetDownloader,
                    first as DownloadRequest,
                    second as AssetDownloadListener
                )
                Unit
            }
            14 -> {
                `DefaultAdLoader$fetchAdMetadata$1`.a(
                    target as DefaultAdLoader,
                    first as Placement,
                    second as Response
                )
                Unit
            }
            15 -> {
                // This branch uses the same helper class as id 14, but the Throwable comes before
                // the Placement.
                `DefaultAdLoader$fetchAdMetadata$1`.b(
                    target as DefaultAdLoader,
                    first as Throwable,
                    second as Placement
                )
                Unit
            }
            16 -> {
                `MraidJsLoader$downloadJs$1$2`.a(
                    target as AssetDownloadListener.DownloadError,
                    first as DownloadRequest,
                    second as File
                )
                Unit
            }
            17 -> {
                // All three stored values must be Files for this branch.
                `MraidJsLoader$downloadJs$1$2`.b(
                    target as File,
                    first as File,
                    second as File
                )
                Unit
            }
            else -> {
                TpatSender.a(target as TpatSender, first as String, second as String)
                Unit
            }
        }
    }

}
