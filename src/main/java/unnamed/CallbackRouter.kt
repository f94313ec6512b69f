/*
 * Forwards callbacks from many unrelated listener interfaces to a handler for one stored target
 * object. Each instance pairs a target with a kind number. Methods whose interface can reach
 * several handlers switch on kind to choose the cast and the call. Methods with a single handler
 * ignore kind. The target is cast without a check when the callback fires, so a wrong pairing of
 * target and kind only fails then, with a ClassCastException.
 */
package unnamed

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.tl
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.log.RYC
import com.calldorado.migration.cdo7.bsp
import com.calldorado.search.Search
import com.calldorado.stats.PeriodicDauTutelaWorker
import com.calldorado.stats.PeriodicDauUmlautWorker
import com.calldorado.ui.news.data.NewsItemKotlin
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage
import com.calldorado.ui.views.custom.DateTimePicker
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * All methods read kind from one shared numbering. For example, kind 5 reaches
 * PeriodicDauTutelaWorker through i(), but the same instance passed to execute() would fall to the
 * WorkInitializer branch.
 */
public class CallbackRouter(val target: Any?, val kind: Int) : CancellationSignal.OnCancelListener,
   Function<Any?, Any?>,
   com.applovin.impl.sdk.c.b,
   AppLovinSdk.SdkInitializationListener,
   Search.RYC,
   bsp,
   FragmentResultListener,
   DateTimePicker.OnDateChangeListener,
   Response.ErrorListener,
   FileDownloadTask.Callback,
   DaemonRequest.Callback,
   LoginClient.OnCompletedListener,
   ImageRequest.Callback,
   SynchronizationGuard.CriticalSection<Any?>,
   AccessibilityViewCommand,
   CanvasCompat.CanvasOperation,
   Deferred.DeferredHandler<Any?>,
   Continuation<Any?, Any?> {

   public override fun a(event: com.applovin.impl.sdk.c.a) {
      com.applovin.impl.sdk.d.d(target as com.applovin.impl.sdk.d, event)
   }

   public override fun onCompleted(response: GraphResponse) {
      // Kinds 11 and 12 select the choose and create dialogs. Every other kind, not only one
      // number, is treated as a ContextSwitchDialog target.
      when (this.kind) {
         11 -> ContextChooseDialog.a(target as ContextChooseDialog, response)
         12 -> ContextCreateDialog.b(target as ContextCreateDialog, response)
         else -> ContextSwitchDialog.a(target as ContextSwitchDialog, response)
      }
   }

   /**
    * A result bundle carries a serialized news item and its position to g(). Any exception on the
    * way goes to the catch, which prints the trace and calls onDestroy on the target.
    */
   public override fun a(bundle: Bundle?, requestKey: String?) {
      val weather = target as com.calldorado.ui.aftercall.weather.bsp
      try {
         // A null bundle throws at !! and reaches the catch. A missing newsItemKey gives null here
         // rather than throwing, and a missing newsPositionKey reads as 0.
         val newsItem = bundle!!.getSerializable("newsItemKey") as NewsItemKotlin?
         weather.g(newsItem, bundle.getInt("newsPositionKey"))
      } catch (e: Exception) {
         e.printStackTrace()
         weather.onDestroy()
      }
   }

   public override fun onCompleted(response: ImageResponse) {
      ProfilePictureView.a(target as ProfilePictureView, response)
   }

   public override fun onCompleted(result: LoginClient.Result) {
      LoginFragment.w0(target as LoginFragment, result)
   }

   /**
    * The input is cast before delegating, so an input of any other type throws ClassCastException.
    */
   public override fun apply(input: Any?): Any? {
      return com.applovin.impl.sdk.ad.b.C(target as Function<Any?, Any?>, input as tl)
   }

   public override fun b(l: Long) {
      ReminderViewPage.a(target as ReminderViewPage, l)
   }

   /**
    * Runs as the critical section of a SynchronizationGuard, and the value returned here is what
    * that section yields. Kinds 16 to 18 pick a store or uploader call, and any other kind runs
    * the WorkInitializer handler.
    */
   public override fun execute(): Any? {
      when (this.kind) {
         16 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
         17 -> return (target as EventStore).cleanUp()
         18 -> return Uploader.i(target as Uploader)
         else -> return WorkInitializer.a(target as WorkInitializer)
      }
   }

   public override fun handle(provider: Provider<Any?>) {
      when (this.kind) {
         // Kind 23 hands the provider to the native component proxy. Any other kind casts the
         // target as a CrashlyticsRemoteConfigListener for RemoteConfigDeferredProxy.
         23 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
         else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
      }
   }

   public override fun i(success: Boolean) {
      // A true result does nothing. Only a false result calls b() on the worker:
      // PeriodicDauTutelaWorker for kind 5, PeriodicDauUmlautWorker for any other kind.
      when (this.kind) {
         5 -> {
            if (!success) {
               (target as PeriodicDauTutelaWorker).b()
            }
         }

         else -> {
            if (!success) {
               (target as PeriodicDauUmlautWorker).b()
            }
         }
      }
   }

   public override fun onCancel() {
      val operation = target as SpecialEffectsController.Operation
      operation.a()
   }

   public override fun onComplete(file: File) {
      ModelManager.TaskHandler.Companion.a(target as List<*>, file)
   }

   public override fun onErrorResponse(error: VolleyError) {
      // Both the fixed message and the error text are logged under the same tag before the worker
      // is touched.
      RYC.h("CalldoradoCommunication", "Volley Error")
      RYC.h("CalldoradoCommunication", error.toString())
      (target as CalldoradoCommunicationWorker).j = true
      (target as CalldoradoCommunicationWorker).b()
   }

   public override fun onSdkInitialized(sdkConfiguration: AppLovinSdkConfiguration) {
      AdManager.i(target as AdManager, sdkConfiguration)
   }

   public override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
      // The returned boolean tells the accessibility framework whether the action was handled.
      return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view, arguments)
   }

   public override fun run(canvas: Canvas) {
      // Kind 21 draws through MaskableFrameLayout, and any other kind through NavigationView.
      when (this.kind) {
         21 -> MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
         else -> NavigationView.a(target as NavigationView, canvas)
      }
   }

   /**
    * The value returned here becomes the result of the continued task. The target type differs by
    * kind: 25 is a coordinator, 26 a CountDownLatch, 27 a Runnable, 28 a SuccessContinuation. Any
    * other kind treats the target as a Task.
    */
   public override fun then(task: Task<Any?>): Any? {
      when (this.kind) {
         25 -> return SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
         26 -> return Utils.a(target as CountDownLatch, task)
         27 -> return CrashlyticsWorker.a(target as Runnable, task)
         28 -> return CrashlyticsWorker.c(target as SuccessContinuation<*, *>, task)
         else -> return FirebaseRemoteConfig.i(target as Task<*>, task)
      }
   }
}
