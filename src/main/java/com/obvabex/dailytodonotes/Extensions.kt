package com.obvabex.dailytodonotes

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/** The tag an object logs under: its class name. */
fun Any.logTag(): String = javaClass.simpleName

fun Fragment.fragmentTag(): String = logTag()

fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Navigates only when the action exists from the current destination, so a second tap that comes
 * after the first navigation does nothing.
 */
fun NavController.navigateSafe(directions: NavDirections, extras: Navigator.Extras? = null) {
    if (currentDestination?.getAction(directions.actionId) == null) return
    if (extras == null) navigate(directions) else navigate(directions, extras)
}

/** Navigates with shared-element extras. */
fun NavController.navigateWithExtras(directions: NavDirections, extras: Navigator.Extras) {
    navigate(directions, extras)
}

fun showMessage(context: Context, duration: Int, message: String) {
    Toast.makeText(context, message, duration).show()
}
