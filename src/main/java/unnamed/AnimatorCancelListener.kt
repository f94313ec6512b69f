/*
 * Ends the given animator when a cancellation signal fires, and can log which special-effects
 * operation the animator belonged to.
 */
package unnamed

import android.animation.Animator
import android.util.Log
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController

class AnimatorCancelListener(
    animator: Animator,
    operation: SpecialEffectsController.Operation
) : CancellationSignal.OnCancelListener {
    val animator: Animator
    val operation: SpecialEffectsController.Operation

    init {
        this.animator = animator
        this.operation = operation
    }

    override fun onCancel() {
        // Animator.end() moves the animation straight to its end values and fires its end
        // callbacks, so listeners waiting for the finish still run.
        this.animator.end()
        if (FragmentManager.L(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation " + this.operation + " has been canceled."
            )
        }
    }
}
