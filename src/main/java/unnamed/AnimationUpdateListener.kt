/*
 * Sends each frame of a ValueAnimator to one of five targets chosen by kind, so one listener class
 * serves several animations. Each branch casts target and animatedValue without checking, so kind,
 * the target's type and the animator's value type must match when the listener is built, or the
 * first frame throws.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.obvabex.dailytodonotes.ui.labels.LabelFragment
import com.obvabex.dailytodonotes.ui.note.NoteFragment

class AnimationUpdateListener(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> com.applovin.exoplayer2.ui.b.a(
                target as com.applovin.exoplayer2.ui.b, animator
            )

            // Kind 1 needs a Float animator; each frame's value is applied directly as the corner
            // radius.
            1 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(
                animator.animatedValue as Float
            )

            2 -> DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(
                target as DrawerLayout
            ).onAnimationUpdate(animator)

            // Kind 3 and the default branch read an Int that becomes the ARGB status bar color.
            // Any kind outside 0 to 3 takes the NoteFragment branch.
            3 -> (target as LabelFragment).requireActivity().window.statusBarColor =
                animator.animatedValue as Int

            else -> (target as NoteFragment).requireActivity().window.statusBarColor =
                animator.animatedValue as Int

        }
    }
}
