package unnamed

import android.view.KeyEvent
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.obvabex.dailytodonotes.ui.main.MainActivity

/**
 * initialPadding is added to the inset, not to the current padding, so repeated inset passes never
 * stack.
 */
class WindowInsetsPadder(
    val target: KeyEvent.Callback?,
    val initialPadding: Int,
    val what: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        when (what) {
            0 -> {
                val receiver = target as RecyclerView?
                val insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                // Only the bottom is replaced; the other sides keep their values. For example,
                // bottom inset of 48 and initialPadding 16 give a bottom padding of 64.
                receiver!!.setPadding(
                    receiver.paddingLeft,
                    receiver.paddingTop,
                    receiver.paddingRight,
                    insets.bottom + initialPadding
                )
                return windowInsets
            }

            else -> {
                val receiver = target as MainActivity?
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The header's top padding is set to the top inset, so every call gives the same value.
                val headerView = receiver!!.binding.navigationView.getHeaderView(0)
                headerView.setPadding(
                    headerView.paddingLeft,
                    insets.top,
                    headerView.paddingRight,
                    headerView.paddingBottom
                )
                val navigationView = receiver.binding.navigationView
                // first() throws if navigationView has no children.
                val menuView = navigationView.children.first()
                menuView.setPadding(
                    menuView.paddingLeft,
                    menuView.paddingTop,
                    menuView.paddingRight,
                    insets.bottom + initialPadding
                )
                // Only a positive left inset triggers this call.
                if (insets.left > 0) {
                    WindowCompat.setDecorFitsSystemWindows(receiver.window, true)
                }
                return windowInsets
            }
        }
    }
}
