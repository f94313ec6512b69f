/*
 * Sets a RecyclerView's bottom padding to the bottom inset covering both the system bars and the
 * keyboard, so its last items can scroll clear of them, leaving other padding unchanged.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

class PaddingInsetsListener(
    val recyclerView: RecyclerView,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, insets.bottom)
        // The insets are returned unconsumed, so other views still receive them.
        return windowInsets
    }
}
