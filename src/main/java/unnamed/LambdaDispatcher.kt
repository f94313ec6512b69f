/*
 * A no-argument function whose result depends on what. It enqueues a work continuation, resets
 * WorkManager's system job scheduling, builds the Dagger app component, opens a preferences
 * editor, builds an undo Snackbar for a trashed note, or returns a serial descriptor's hash code.
 * Branches 0 and 1 return Unit. what 2 has no branch of its own, so it falls into the last branch
 * and casts target to SerialDescriptor.
 */
package unnamed

import android.app.job.JobScheduler
import android.os.Build

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable

import com.google.android.material.snackbar.Snackbar
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.di.DaggerAppComponent
import com.obvabex.dailytodonotes.model.PrefsManager
import com.obvabex.dailytodonotes.ui.edit.EditFragment

import kotlinx.serialization.descriptors.SerialDescriptor

class LambdaDispatcher(val target: Any?, val what: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (what) {
            0 -> {
                val receiver = target as WorkContinuationImpl?
                EnqueueRunnable.a(receiver!!)
                return Unit
            }

            1 -> {
                val receiver = target as WorkManagerImpl?
                val context = receiver!!.a
                // On Android 14 (UPSIDE_DOWN_CAKE) and later, cancelAll is first called on the
                // object from JobSchedulerExtKt.b, and the per-job loop below still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                // Cancel every job still pending in the system scheduler
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.e(context, jobScheduler)
                // A null or empty list skips cancelling; otherwise each job is passed by id to
                // SystemJobScheduler.c.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    val iterator = pendingJobs.iterator()
                    while (iterator.hasNext()) {
                        val jobInfo = iterator.next()
                        SystemJobScheduler.c(
                            jobScheduler,
                            jobInfo.id
                        )
                    }
                }
                // The database call and Schedulers.b run after the job loop, whatever the loop
                // found.
                val workDatabase = receiver.c
                workDatabase.g().n()
                Schedulers.b(receiver.b, workDatabase, receiver.e)
                return Unit
            }

            3 -> {
                // Each call builds a new component from the application context rather than
                // reusing one.
                val receiver = target as App?
                return DaggerAppComponent.factory().create(receiver!!.applicationContext)
            }

            4 -> {
                // Each call returns a new editor; its changes take effect only when the caller
                // commits or applies it.
                val receiver = target as PrefsManager?
                return receiver!!.sharedPreferences.edit()
            }

            5 -> {
                // The Snackbar shows for 5000 ms, and its undo action is a ClickDispatcher with
                // what 1 on the same fragment; requireView throws if the fragment has no view.
                val receiver = target as EditFragment?
                return Snackbar.make(receiver!!.requireView(), R.string.note_moved_to_trash, 5000)
                    .setGestureInsetBottomIgnored(true).setAction(R.string.action_undo, ClickDispatcher(receiver, 1))
            }

            else -> {
                val receiver = target as SerialDescriptor?
                return receiver!!.hashCode()
            }
        }
    }
}
