/*
 * Shows a non-cancellable five-star rating dialog on top of a FragmentActivity. The constructor
 * runs setUpViews, which inflates the layout, sizes the window and wires the stars and the confirm
 * button. Each star tap goes through updateStarRating: it redraws the stars, overwrites the stored
 * review record, sets stepCount to the tapped number and picks the headline and message for it.
 * Confirm marks the review as consumed in the activity's storage before handing the tap to a
 * listener object built with index 2.
 */
package com.obvabex.dailytodonotes.ads

import android.app.Activity
import android.app.Dialog
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.DialogRateBinding
import unnamed.ActionClickListener

/**
 * The suppression covers defaultDisplay and getMetrics in setUpViews, which are deprecated display
 * APIs.
 */
@Suppress("DEPRECATION")
internal class RateDialog(fragmentActivity: FragmentActivity) : Dialog(fragmentActivity) {

    private lateinit var binding: DialogRateBinding
    /**
     * The dialog keeps the activity for its window manager, its storage provider and its lang
     * calls.
     */
    val activity: Activity = fragmentActivity
    /**
     * Starts at initialState (0) but is set to 5 in setUpViews, before any tap can happen; each tap sets it to the
     * tapped star.
     */
    var stepCount = initialState

    /**
     * The views are built during construction, so the binding is ready when the constructor
     * returns; nothing here calls show().
     */
    init {
        setUpViews()
    }

    private fun setUpViews() {
        binding = DialogRateBinding.inflate(layoutInflater)
        stepCount = 5

        // requestWindowFeature must run before setContentView; called after content is added it
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are both ignored, so the dialog closes only from code.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        // Set desired dialog width (90% of screen width)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // On a 1080-pixel-wide display, 1080 × 0.9 gives 972 pixels.
        val width = (dm.widthPixels * 0.9f).toInt()
        binding.dialogContainer.layoutParams.apply {
            this.width = width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning layoutParams back makes the container request a new layout with the
            // changed size.
            binding.dialogContainer.layoutParams = this
        }
        // The transparent window background leaves only the container's own drawing visible around
        // the content.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding.confirmButton.apply {
            isEnabled = true
            alpha = 1f
        }

        binding.apply {
            // Each star passes its number as a string, which is the key that updateStarRating
            // matches on.
            star3.setOnClickListener { updateStarRating(3.toString()) }
            star5.setOnClickListener { updateStarRating(5.toString()) }
            star4.setOnClickListener { updateStarRating(4.toString()) }
            star2.setOnClickListener { updateStarRating(2.toString()) }
            star1.setOnClickListener { updateStarRating(1.toString()) }

            confirmButton.setOnClickListener {
                // The flag is stored before the listener runs, so it is set even if the listener
                // dismisses the dialog.
                activity.storageProvider.isAppReviewConsumed = true
                ActionClickListener(this@RateDialog, 2).onClick(it)
            }
        }
    }


    /**
     * The string drives three steps: the image branch, a Float rating such as "4" → 4.0f for the
     * stored record, and an Int such as "4" → 4 that selects the text.
     */
    private fun DialogRateBinding.updateStarRating(star: String) {
        val rating = star.toFloat()
        when (star) {
            "1" -> {
                star1.setImageResource(R.drawable.ic_star_filled)
                star2.setImageResource(R.drawable.ic_star_unfilled)
                star3.setImageResource(R.drawable.ic_star_unfilled)
                star4.setImageResource(R.drawable.ic_star_unfilled)
                star5.setImageResource(R.drawable.ic_star_unfilled)
            }

            "2" -> {
                star1.setImageResource(R.drawable.ic_star_filled)
                star2.setImageResource(R.drawable.ic_star_filled)
                star3.setImageResource(R.drawable.ic_star_unfilled)
                star4.setImageResource(R.drawable.ic_star_unfilled)
                star5.setImageResource(R.drawable.ic_star_unfilled)
            }

            "3" -> {
                star1.setImageResource(R.drawable.ic_star_filled)
                star2.setImageResource(R.drawable.ic_star_filled)
                star3.setImageResource(R.drawable.ic_star_filled)
                star4.setImageResource(R.drawable.ic_star_unfilled)
                star5.setImageResource(R.drawable.ic_star_unfilled)
            }

            "4" -> {
                star1.setImageResource(R.drawable.ic_star_filled)
                star2.setImageResource(R.drawable.ic_star_filled)
                star3.setImageResource(R.drawable.ic_star_filled)
                star4.setImageResource(R.drawable.ic_star_filled)
                star5.setImageResource(R.drawable.ic_star_unfilled)
            }

            "5" -> {
                star1.setImageResource(R.drawable.ic_star_filled)
                star2.setImageResource(R.drawable.ic_star_filled)
                star3.setImageResource(R.drawable.ic_star_filled)
                star4.setImageResource(R.drawable.ic_star_filled)
                star5.setImageResource(R.drawable.ic_star_filled)
            }
        }
        // Every tap replaces the stored record, and reviewDone is true from the first tap, before
        // Confirm is pressed.
        activity.storageProvider.appReviewData = appReviewModel {
            this.reviewDone = true
            this.rating = rating
            this.reviewMessage = "review sent"
            this.userFeedback = "review Sent to google play store"
            this.lastReviewDate = System.currentTimeMillis().toSimpleDate()
            this.reviewType = 0
        }
        stepCount = star.toInt()
        when (stepCount) {
            5 -> {
                thankYou.text = activity.lang("Loved It")
                message.text = activity.lang("The app really worked",1)
            }

            4 -> {
                thankYou.text = activity.lang("Quite happy")
                message.text = activity.lang("There is room",1)
            }

            3 -> {
                thankYou.text = activity.lang("Somewhat Good")
                message.text = activity.lang("Could have better",1)
            }

            2 -> {
                thankYou.text = activity.lang("Not Satisfied")
                message.text = activity.lang("Expectations weren't met",1)
            }

            1 -> {thankYou.text = activity.lang("Poor Experience")
                message.text = activity.lang("Let us improve this",1)}
        }
    }
}

/**
 * It is file-private and read only as stepCount's starting value.
 */
private const val initialState = 0
