/*
 * Runs one deferred action, chosen by type, against target. Both are fixed at construction, and
 * each branch casts target to the class it needs, so a target of the wrong class makes that cast
 * throw ClassCastException. Most branches only hand target to a static method of its class. Type 1
 * is the one long branch. It runs only when manager.c() is true. It then compares each current
 * semantics node with the copy kept from the previous run and passes the nodes whose
 * SemanticsProperties.v value is new or changed to manager.l. Last, it rebuilds the map of
 * previous copies and the root copy that the next run compares against.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.room.InvalidationTracker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.receivers.LegacyForegroundService
import com.calldorado.ui.aftercall.card_views.CardCallerInfo
import com.calldorado.ui.news.bottomsheet.RYC
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog

import kotlin.collections.CollectionsKt

import kotlinx.coroutines.Job

class DispatchRunnable2(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {
    /**
     * Both fields are val, so the same runnable can be posted more than once and repeats the same
     * branch each time.
     */
    override fun run() {
        // Type 3 has no branch. It, every negative value and every value above 28 land in the else
        // branch, which needs a FacebookWebFallbackDialog target.
        when (type) {
            0 -> androidx.compose.material.ripple.RippleHostView.a(target as androidx.compose.material.ripple.RippleHostView)
            1 -> {
                val manager = target as AndroidContentCaptureManager
                // Everything below is skipped when manager.c() returns false. The m and k calls
                // both receive the semantics root and the previous root copy manager.q, and they
                // run before manager.q is replaced at the end.
                if (manager.c()) {
                    val androidView = manager.b
                    androidView.a(true)
                    manager.m(androidView.semanticsOwner.a(), manager.q)
                    manager.k(androidView.semanticsOwner.a(), manager.q)
                    // currentNodes keeps its keys in b and its metadata words in a. lastIndex is
                    // the last word the walk visits, so a metadata array of size 3 gives lastIndex
                    // 1 and two words walked. An array shorter than 2 skips the walk entirely.
                    val currentNodes = manager.b()
                    val keys = currentNodes.b
                    val metadata = currentNodes.a
                    val lastIndex = metadata.size - 2
                    val previousNodes = manager.p
                    // Walks the occupied slots of the map, eight control bytes per metadata word
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            // A word for which this masked test equals the mask is skipped whole,
                            // without checking its bytes one by one.
                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 for every word before the last and 7 for the
                                // last. With lastIndex 1, word 0 gives (0 - 1).inv() = 0, which
                                // shifts to 0, so 8. Word 1 gives (0).inv() = -1, whose top bit
                                // shifts down to 1, so 7.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only the low byte is tested. A value below 128 (top bit
                                    // clear) marks a slot to visit, and the shift at the end of
                                    // the loop brings the next byte down. The key index is the
                                    // word index times 8 plus the slot, so word 1, slot 2 gives
                                    // index 10.
                                    if ((group and 0xffL) < 128L) {
                                        val key = keys[(groupIndex shl 3) + slot]
                                        val previousCopy = previousNodes.c(key) as SemanticsNodeCopy?
                                        val bounds = currentNodes.c(key) as SemanticsNodeWithAdjustedBounds?
                                        val node = if (bounds != null) bounds.a else null
                                        // A key with no node behind it gets the message passed to
                                        // InlineClassHelperKt.c and a NullPointerException. That
                                        // ends the run before previousNodes or manager.q are
                                        // updated.
                                        if (node == null) {
                                            InlineClassHelperKt.c("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.g
                                        val config = node.d
                                        // When there is no previous copy for the key, every config
                                        // entry keyed SemanticsProperties.v goes to manager.l. A
                                        // missing list yields null, and toString on that null
                                        // value produces the text "null".
                                        if (previousCopy == null) {
                                            for (entry in config) {
                                                if (entry.key == SemanticsProperties.v) {
                                                    val list = config.b.get(SemanticsProperties.v) as List<*>?
                                                    manager.l(
                                                        nodeId,
                                                        (if (list != null) CollectionsKt.y(list) as AnnotatedString? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            // When a previous copy exists, manager.l is called
                                            // only if the CollectionsKt.y value of the old config
                                            // differs by equals from that of the new one.
                                            // Unchanged nodes are not passed again.
                                            for (entry in config) {
                                                if (entry.key == SemanticsProperties.v) {
                                                    val previousList = SemanticsConfigurationKt.a(previousCopy.a, SemanticsProperties.v) as List<*>?
                                                    val previousText = if (previousList != null) {
                                                        CollectionsKt.y(previousList) as AnnotatedString?
                                                    } else {
                                                        null
                                                    }
                                                    val currentList = config.b.get(SemanticsProperties.v) as List<*>?
                                                    val currentText = if (currentList != null) {
                                                        CollectionsKt.y(currentList) as AnnotatedString?
                                                    } else {
                                                        null
                                                    }
                                                    if (previousText != currentText) {
                                                        manager.l(nodeId, currentText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    group = group shr 8
                                }
                                // Only the last word has slotCount 7, so this break ends the walk
                                // after it. Earlier words fall through to the index check and
                                // advance.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // This pass starts only after the comparison above has finished reading
                    // previousNodes. It calls previousNodes.d(), then walks a fresh manager.b()
                    // with the same word-and-byte scheme. For each occupied slot it passes the key
                    // and a SemanticsNodeCopy built from the node and manager.b() to
                    // previousNodes.i.
                    previousNodes.d()
                    val updatedNodes = manager.b()
                    val updatedKeys = updatedNodes.b
                    val updatedValues = updatedNodes.c
                    val updatedMetadata = updatedNodes.a
                    val updatedLastIndex = updatedMetadata.size - 2
                    if (updatedLastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = updatedMetadata[groupIndex]
                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((groupIndex - updatedLastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((group and 0xffL) < 128L) {
                                        val index = (groupIndex shl 3) + slot
                                        val key = updatedKeys[index]
                                        // Values come straight from the c array at the slot index,
                                        // and the cast is non-null, so a missing value throws here
                                        // instead of being checked as in the first pass.
                                        val bounds = updatedValues[index] as SemanticsNodeWithAdjustedBounds
                                        previousNodes.i(key, SemanticsNodeCopy(bounds.a, manager.b()))
                                    }
                                    group = group shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == updatedLastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // The root copy and r are replaced last, so m and k on the next run receive
                    // the root as it stood at the end of this one.
                    manager.q = SemanticsNodeCopy(androidView.semanticsOwner.a(), manager.b())
                    manager.r = false
                }
            }
            2 -> androidx.compose.ui.text.input.TextInputServiceAndroid.i(target as androidx.compose.ui.text.input.TextInputServiceAndroid)
            4 -> {
                // The cast checks only that target is an ArrayList; the View element type is not
                // verified at run time.
                val transitioningViews = target as ArrayList<View>
                androidx.fragment.app.FragmentTransition.c(4, transitioningViews)
            }
            5 -> androidx.fragment.app.Fragment.p0(target as Fragment)
            6 -> androidx.room.InvalidationTracker.a(target as InvalidationTracker)
            7 -> {
                // The nullable cast lets a null target skip the call instead of throwing.
                val job = target as Job?
                job?.a(null)
            }
            8 -> com.applovin.adview.AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            9 -> com.applovin.exoplayer2.ui.b.b(target as com.applovin.exoplayer2.ui.b)
            10 -> com.applovin.impl.communicator.MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            11 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            12 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            13 -> com.applovin.impl.sdk.k.a(target as com.applovin.impl.sdk.k)
            14 -> MaxNativeAdView.c(target as MaxNativeAdView)
            15 -> MaxAdPlacer.b(target as MaxAdPlacer)
            16 -> AdManager.b(target as AdManager)
            17 -> {
                val legacyForegroundService = target as LegacyForegroundService
                // Passes legacyForegroundService.i and a new ShimDispatcher built with 21 to
                // legacyForegroundService.d.a.
                legacyForegroundService.d.a(legacyForegroundService.i, ShimDispatcher(21))
            }
            18 -> CardCallerInfo.a(target as CardCallerInfo)
            19 -> (target as RYC).notifyDataSetChanged()
            20 -> {
                // Stores the current height of the pager's view d in the static field RYC.j,
                // overwriting any earlier value. A view that has not been laid out yet reports 0.
                val view = (target as WicAftercallViewPager).d
                val height = view.height
                com.calldorado.ui.aftercall.fragments.RYC.j = height
            }
            21 -> CardsViewPage.f(target as CardsViewPage)
            22 -> AppEventQueue.d(target as FlushReason)
            23 -> UserDataStore.c(target as Bundle)
            24 -> com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            25 -> com.facebook.appevents.codeless.CodelessMatcher.a(target as CodelessMatcher)
            26 -> {
                com.facebook.appevents.suggestedevents.ViewObserver.a(target as ViewObserver)
            }
            27 -> CancellationTokenSource.a(target as CancellationTokenSource)
            28 -> com.facebook.bolts.Task.h(target as TaskCompletionSource)
            else -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
        }
    }
}
