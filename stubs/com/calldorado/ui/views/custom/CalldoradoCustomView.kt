// Stand-in for the after-call SDK (com.calldorado, not served by the registry): the base of an app's own view. The SDK
// creates the view with a context and shows the view that getRootView() returns over the call; here the caller does.
package com.calldorado.ui.views.custom

import android.content.Context
import android.view.View
import android.widget.FrameLayout

abstract class CalldoradoCustomView(context: Context) : FrameLayout(context) {
    /** The view to show after a call. */
    abstract override fun getRootView(): View
}
