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
        view: View?,
        windowInsets: WindowInsetsCompat?,
    ): WindowInsetsCompat {
        when (what) {
            0 -> {
                val receiver = target as RecyclerView?
                // 15: system bars and IME
                val insets =
                    windowInsets!!.e(15)
                // Only the bottom is replaced; the other sides keep their values. For example,
                // inset d of 48 and initialPadding 16 give a bottom padding of 64.
                receiver!!.setPadding(
                    receiver.paddingLeft,
                    receiver.paddingTop,
                    receiver.paddingRight,
                    insets.d + initialPadding
                )
                return windowInsets
            }

            else -> {
                val receiver = target as MainActivity?
                // 7: system bars
                val insets = windowInsets!!.e(7)
                // The header's top padding is set to inset b, so every call gives the same value.
                val headerView = receiver!!.binding.navView.getHeaderView(0)
                headerView.setPadding(
                    headerView.paddingLeft,
                    insets.b,
                    headerView.paddingRight,
                    headerView.paddingBottom
                )
                val navigationView = receiver.binding.navView
                // first() throws if navView has no children.
                val menuView = navigationView.children.first()
                menuView.setPadding(
                    menuView.paddingLeft,
                    menuView.paddingTop,
                    menuView.paddingRight,
                    insets.d + initialPadding
                )
                // Only a positive inset a triggers this call.
                if (insets.a > 0) {
                    WindowCompat.a(receiver.window, true)
                }
                return windowInsets
            }
        }
    }
}
