/*
 * Holds a builder of showcase settings of which the manager keeps only the context and key, so
 * both lateinit fields must be assigned before construction or reading them throws.
 */
package com.obvabex.dailytodonotes.showcase

import android.content.Context
import android.view.View

class ShowcaseManager(builder: Builder) {

    val context: Context = builder.context
    val key: String = builder.key

    class Builder {
        lateinit var context: Context
        lateinit var view: View
        val showcaseModels = ArrayList<ShowcaseModel>()
        lateinit var key: String
        var iconResId = 0
        var descriptionTitle: String? = null
        var descriptionText: String? = null
        var buttonText: String? = null
        var isCustomButtonVisible = true
        var isNavigationVisible = true
        var isDismissible = false
        val type: ShowcaseType = ShowcaseType.CIRCLE
    }

}
