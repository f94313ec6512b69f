package com.obvabex.dailytodonotes.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvabex.dailytodonotes.ui.Event
import com.obvabex.dailytodonotes.ui.setEvent
import unnamed.ConfirmClickListener

/**
 * A confirmation with a title, a message and two buttons. The answer goes, keyed by the dialog's
 * tag, to the ConfirmViewModel of the fragment that shows it (or of the activity); extraData
 * travels with it, e.g. the link to open.
 */
class ConfirmDialog : DialogFragment() {

    /**
     * The answers of the confirm dialogs shown by one fragment: the tag of the dialog confirmed or
     * cancelled. extraData is the data of the last dialog shown.
     */
    class ConfirmViewModel : ViewModel() {
        val confirmEvent = MutableLiveData<Event<String?>>()
        val cancelEvent = MutableLiveData<Event<String?>>()
        var extraData: String? = null

        fun confirm(tag: String?) {
            setEvent(confirmEvent, tag)
        }

        fun cancel(tag: String?) {
            setEvent(cancelEvent, tag)
        }
    }

    fun viewModel(): ConfirmViewModel =
        ViewModelProvider(parentFragment ?: requireActivity())[ConfirmViewModel::class.java]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        viewModel().extraData = arguments.getString(ARG_EXTRA_DATA)
        val builder = MaterialAlertDialogBuilder(requireContext())
        arguments.getInt(ARG_TITLE).takeIf { it != 0 }?.let { builder.setTitle(it) }
        arguments.getInt(ARG_MESSAGE).takeIf { it != 0 }?.let { builder.setMessage(it) }
        val positiveLabel = arguments.getInt(ARG_POSITIVE_LABEL).takeIf { it != 0 } ?: android.R.string.ok
        val negativeLabel = arguments.getInt(ARG_NEGATIVE_LABEL).takeIf { it != 0 } ?: android.R.string.cancel
        return builder
            .setPositiveButton(positiveLabel, ConfirmClickListener(this, 0))
            .setNegativeButton(negativeLabel, ConfirmClickListener(this, 1))
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE_LABEL = "positiveLabel"
        private const val ARG_NEGATIVE_LABEL = "negativeLabel"
        private const val ARG_EXTRA_DATA = "extraData"

        /** A 0 label or text is left out; 0 button labels fall back to OK and Cancel. */
        fun newInstance(
            title: Int = 0,
            message: Int = 0,
            positiveLabel: Int = 0,
            negativeLabel: Int = 0,
            extraData: String? = null,
        ): ConfirmDialog = ConfirmDialog().apply {
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_POSITIVE_LABEL to positiveLabel,
                ARG_NEGATIVE_LABEL to negativeLabel,
                ARG_EXTRA_DATA to extraData,
            )
        }
    }
}
