/*
 * Stand-in for the recurrence picker library com.fenrotra.recurpicker, which no registry serves:
 * the picker dialog. Its presenter is c (the name the app's MenuClickListener kind 0 calls for the
 * toolbar's confirm item); the picked recurrence goes to the Callback on the parent fragment, the
 * target fragment or the activity.
 */
package com.fenrotra.recurpicker.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenrotra.recurpicker.Recurrence
import unnamed.MenuClickListener

class RecurrencePickerFragment : DialogFragment(), DateDialogFragment.Callback {

    interface Callback {
        fun onRecurrenceSelected(recurrence: Recurrence)
    }

    @JvmField
    var c: RecurrencePickerPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val ruleText = savedInstanceState?.getString(ARG_RECURRENCE) ?: arguments.getString(ARG_RECURRENCE).orEmpty()
        val presenter = RecurrencePickerPresenter(this, Recurrence.fromRuleText(ruleText), arguments.getLong(ARG_START_DATE))
        c = presenter
        val context = requireContext()
        val toolbar = Toolbar(context)
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        toolbar.setNavigationOnClickListener { c?.onCancel() }
        toolbar.menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, android.R.string.ok)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener(MenuClickListener(this, 0))
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(toolbar)
        root.addView(ScrollView(context).apply { addView(RecurrencePickerDelegate(context, presenter).view) })
        return root
    }

    override fun onDateDialogDateSet(date: Long) {
        c?.setEndDate(date)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        c?.let { outState.putString(ARG_RECURRENCE, it.recurrence.toRuleText()) }
    }

    override fun onDestroyView() {
        c = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_RECURRENCE = "recurrence"
        private const val ARG_START_DATE = "startDate"

        @JvmStatic
        fun newInstance(recurrence: Recurrence, startDate: Long) = RecurrencePickerFragment().apply {
            arguments = bundleOf(ARG_RECURRENCE to recurrence.toRuleText(), ARG_START_DATE to startDate)
        }
    }
}
