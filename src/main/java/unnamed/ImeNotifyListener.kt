/*
 * Turns text field state changes into input method manager calls. Restarting is allowed, a
 * composition existed and StringsKt.o on the old and new text is false: inputMethodManager.b runs.
 * Selection and composition are both unchanged: nothing is called. Any other change passes the new
 * selection and composition bounds to inputMethodManager.a.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.ui.text.TextRange
import kotlin.text.StringsKt

class ImeNotifyListener(
    val inputMethodManager: ComposeInputMethodManager,
) : TextFieldState.NotifyImeListener {
    override fun onChange(oldValue: TextFieldCharSequence, newValue: TextFieldCharSequence, restartImeIfContentChanges: Boolean) {
        val oldSelection = oldValue.c
        val oldComposition = oldValue.d
        // The restart case is checked first, so a restart replaces the selection update rather
        // than accompanying it.
        if (restartImeIfContentChanges &&
            oldComposition != null &&
            !StringsKt.o(oldValue.b, newValue)
        ) {
            inputMethodManager.b()
        } else if (TextRange.b(oldSelection, newValue.c) &&
            oldComposition == newValue.d
        ) {
            // selection and composition are unchanged, nothing to report
        } else {
            // A missing composition is sent as -1 for both ends, so the manager always gets four
            // ints even when nothing is being composed.
            val compositionStart: Int
            val compositionEnd: Int
            val newComposition = newValue.d
            if (newComposition == null) {
                compositionStart = -1
            } else {
                compositionStart = TextRange.g(newComposition.a)
            }
            if (newComposition == null) {
                compositionEnd = -1
            } else {
                compositionEnd = TextRange.f(newComposition.a)
            }
            inputMethodManager.a(
                TextRange.g(newValue.c),
                TextRange.f(newValue.c),
                compositionStart,
                compositionEnd
            )
        }
    }
}
