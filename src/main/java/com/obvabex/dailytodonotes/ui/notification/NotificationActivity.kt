/*
 * Shows the note whose reminder fired and lets the user open it or postpone the reminder. On
 * create it cancels the notification, using the note id narrowed to Int, then binds the note's
 * LiveData to the title and content views. Opening goes through the view model's clickEvent, which
 * starts MainActivity with the note id and finishes this activity. A time picked in the postpone
 * picker goes to the view model's postpone, and its postponeEvent also finishes the activity.
 */
package com.obvabex.dailytodonotes.ui.notification

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.databinding.ActivityNotificationBinding
import com.obvabex.dailytodonotes.model.entity.NoteType
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity
import com.obvabex.dailytodonotes.ui.viewModel
import com.calldorado.ui.aftercall.weather.ClickDispatcher
import unnamed.NotificationClickHandler

/**
 * Opened from a reminder's notification: shows the note, opens it in MainActivity or postpones
 * the reminder to a picked time.
 */
class NotificationActivity : BaseActivity() {

    lateinit var viewModelFactory: NotificationViewModel.Factory

    val viewModel: NotificationViewModel by viewModel { viewModelFactory.createViewModel(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).appComponent.injectNotificationActivity(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // cancel takes an Int id, so the Long note id is narrowed with toInt, which keeps its low
        // 32 bits.
        NotificationManagerCompat.from(this).cancel(viewModel.noteId.toInt())

        viewModel.note.observe(this) { note ->
            binding.titleTxv.text = note?.title
            // A locked note shows only its title, as its card on home does.
            binding.contentTxv.text = if (note?.locked == true) "" else if (note?.type == NoteType.LIST) {
                // A list note shows its entries one per line; two entries give two lines of text,
                // with no trailing newline.
                note.items.joinToString("\n") { it.content }
            } else {
                note?.content
            }
        }
        binding.noteLayout.setOnClickListener(NotificationClickHandler(this, 0))
        binding.openBtn.setOnClickListener(NotificationClickHandler(this, 1))
        binding.postponeBtn.setOnClickListener {
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(if (DateFormat.is24HourFormat(this)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .build()
            picker.addOnPositiveButtonClickListener(ClickDispatcher(11, this, picker))
            picker.show(supportFragmentManager, TIME_PICKER_TAG)
        }
        viewModel.clickEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra(EXTRA_NOTE_ID, viewModel.noteId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
        }
        viewModel.postponeEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { finish() } }
    }

    companion object {
        private const val TIME_PICKER_TAG = "postpone-time-picker"

        /** The note MainActivity opens in the editor. */
        const val EXTRA_NOTE_ID = "com.obvabex.dailytodonotes.NOTE_ID"

        @JvmStatic
        fun onTimePicked(activity: NotificationActivity, picker: MaterialTimePicker) {
            activity.viewModel.postpone(picker.hour, picker.minute)
        }
    }
}
