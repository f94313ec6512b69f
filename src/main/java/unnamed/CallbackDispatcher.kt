/*
 * Lets one object serve as several callback interfaces: an OkHttp EventListener.Factory, a
 * datatransport Transformer, a Material navigation listener, an ActivityResult callback and a
 * Tasks SuccessContinuation. Each method casts target to the type its interface needs and forwards
 * to it, so the caller must pair the target with the interface that is actually registered. Only
 * onActivityResult reads kind: 3 selects the notification-permission branch and any other value
 * selects the reminder-permission branch.
 */
package unnamed

import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.ui.common.ConfirmDialog
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.notification.NotificationPermission
import com.obvabex.dailytodonotes.ui.reminder.ReminderPermission

import okhttp3.Call
import okhttp3.EventListener

class CallbackDispatcher(val target: Any?, val kind: Int) : SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, NavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<Any?>, EventListener.Factory {
   /**
    * Returns the same target for every call, so all calls share one EventListener instance.
    */
   override fun create(call: Call): EventListener {
      return target as EventListener
   }

   override fun apply(input: Any?): Any? {
      return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
   }

   override fun onActivityResult(result: Any?) {
      when (kind) {
         3 -> {
            val permission = target as NotificationPermission
            val isGranted = result as Boolean
            // A grant does nothing. On denial, the permission object's own callback replaces the
            // default dialog when useDeniedCallback is set. If onDenied is null in that case,
            // nothing is shown at all.
            if (!isGranted) {
               if (permission.useDeniedCallback) {
                  permission.onDenied?.invoke()
               } else {
                  val instance = ConfirmDialog.newInstance(
                          title = R.string.ud_permission_required,
                          message = R.string.alarm_permission_desc)
                  // The dialog is attached to the fragment's child manager under a fixed tag,
                  // which differs from the tag used in the reminder branch.
                  instance.show(permission.fragment.childFragmentManager, "notif-permission-denied-dialog")
               }
            }
         }
         else -> {
            val permission = target as ReminderPermission
            val isGranted = result as Boolean
            if (!isGranted) {
               if (permission.useDeniedCallback) {
                  permission.onDenied?.invoke()
               } else {
                  val instance = ConfirmDialog.newInstance(
                          title = R.string.alarm_permission_required,
                          message = R.string.alarm_permission_desc)
                  instance.show(permission.fragment.childFragmentManager, "alarm-permission-denied-dialog")
               }
            }
         }
      }

   }

   @Suppress("UNCHECKED_CAST")
   override fun then(result: Any?): Task<Any?> {
      // This throws ClassCastException if the continuation is chained to a task whose result is
      // not a ConfigContainer.
      val container = result as ConfigContainer
      return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, container) as Task<Any?>
   }

   override fun onNavigationItemSelected(item: MenuItem): Boolean {
      val activity = target as MainActivity
      activity.handleNavigationItem(item)
      // The item is always reported as handled, so the view marks it selected whatever
      // handleNavigationItem does.
      return true
   }
}
