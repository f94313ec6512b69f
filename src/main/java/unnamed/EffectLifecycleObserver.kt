/*
 * Runs the stored function on an entering lifecycle event and runs cleanup on the matching leaving
 * event. Kind 0 pairs ON_RESUME with ON_PAUSE, and any other kind pairs ON_START with ON_STOP. The
 * shared ref carries the function's result from the entering event to the leaving event. Cleanup
 * therefore runs only if an entering event has been seen first. All other events are ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

/**
 * owner must also implement the scope interface that matches kind, because it is cast to that
 * scope and passed to function.
 */
class EffectLifecycleObserver(
    val owner: LifecycleOwner,
    val ref: Ref.ObjectRef<Any?>,
    val function: Function1<Any?, Any?>,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            0 -> {
                val lifecycleResumePauseEffectScope =
                    this.owner as LifecycleResumePauseEffectScope
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Replaces any result stored by an earlier resume.
                        this.ref.b = this.function.invoke(lifecycleResumePauseEffectScope)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        val pauseResult =
                            this.ref.b as LifecyclePauseOrDisposeEffectResult?
                        if (pauseResult != null) {
                            pauseResult.a()
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val lifecycleStartStopEffectScope =
                    this.owner as LifecycleStartStopEffectScope
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Replaces any result stored by an earlier start.
                        this.ref.b = this.function.invoke(lifecycleStartStopEffectScope)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val stopResult = this.ref.b as LifecycleStopOrDisposeEffectResult?
                        if (stopResult != null) {
                            // Same rule as the pause branch: nothing happens before the first
                            // start, and ref keeps its value after stop.
                            stopResult.a()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
