/*
 * Supplies the custom view that the after-call SDK's CalldoradoCustomView base class asks for.
 * getRootView inflates a fresh binding and attaches a listener object built with index 11 to the
 * root. handleRootClick, in the companion, builds an explicit CREATE intent for MainActivity with
 * note extras. It starts the intent only when an activity resolves, and shows a toast otherwise.
 */
package com.obvabex.dailytodonotes.cdo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.obvabex.dailytodonotes.databinding.CdoCustomViewBinding
import unnamed.ClickHandler

/**
 * Lint expects the (Context, AttributeSet) constructors on views, and this one takes only a
 * Context.
 */
@SuppressLint("ViewConstructor")
class AfterCallCustomView(context: Context) : CalldoradoCustomView(context) {
    private var binding : CdoCustomViewBinding? = null

    /**
     * Each call inflates a new binding and replaces the one held before.
     */
    override fun getRootView(): View {
        binding = CdoCustomViewBinding.inflate(LayoutInflater.from(context))
        binding?.apply {
            rootView.setOnClickListener(ClickHandler(this@AfterCallCustomView, 11))
        }
        return binding!!.root
    }

    companion object {
        /** The root view's tap: opens a new note through MainActivity's CREATE intent. */
        @JvmStatic
        fun handleRootClick(view: AfterCallCustomView, v: View) {
            val context = view.context
            val intent = Intent("com.obvabex.dailytodonotes.CREATE").apply {
                // setClassName makes the intent explicit, so only that activity can receive it.
                setClassName("com.obvabex.dailytodonotes", "com.obvabex.dailytodonotes.ui.main.MainActivity")

                putExtra("com.obvabex.dailytodonotes.NOTE_TYPE", 0)
                putExtra("com.obvabex.dailytodonotes.NOTE_TITLE", "My New Note")
                putExtra("com.obvabex.dailytodonotes.NOTE_CONTENT", "This is my note content.")

                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            // resolveActivityInfo returns null when no installed activity matches, so a toast is
            // shown instead of letting startActivity throw.
            if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Unable to create a note", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
