/*
 * Offers static helpers for dp conversion and for zero-means-unset checks, plus a holder for the
 * private "intro" SharedPreferences and one editor.
 */
package com.obvabex.dailytodonotes.showcase

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue
import unnamed.ContextSupplier

class ShowcaseUtils {
    companion object {
        /**
         * Converts dp to px using system metrics
         */
        fun dpToPx(dp: Float): Float {
            // Uses the system display metrics rather than a context's; at density 2.0, 8 dp gives
            // 16 px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
            )
        }

        /**
         * Util method to check if value is set
         */
        fun isSet(value: Float): Boolean {
            // Exact comparison: -0f equals 0f and counts as unset, while any nonzero value,
            // however small, counts as set.
            return value != 0f
        }
    }

    class ShowcaseSP(context: Context) {
        @Suppress("UNCHECKED_CAST")
        val instance = lazy(ContextSupplier(context, 3)) as Lazy<ShowcaseSP>

        val preferences: SharedPreferences =
            context.getSharedPreferences("intro", Context.MODE_PRIVATE)

        /**
         * A single editor per holder; its changes reach the preferences only after apply or
         * commit.
         */
        val editor: SharedPreferences.Editor = preferences.edit()
    }
}
