/*
 * Shows a series of showcase models from its launch intent one at a time, drawing each into a
 * single reused ShowcaseView. onCreate reads the list, builds the view, registers four
 * ShowcaseClickListener objects and renders the first model. showNext then moves forward and
 * either renders again or finishes with RESULT_OK after the last model. showCurrent reads the
 * index, models and view through onIndexChangedListener, which is this same activity, so it needs
 * onCreate to have set those lateinit fields first.
 */
package com.obvabex.dailytodonotes.showcase

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.obvabex.dailytodonotes.R
import unnamed.ShowcaseClickListener

class ShowcaseActivity : AppCompatActivity(), OnIndexChangedListener {

    /**
     * Index into showcaseModels of the model on screen; showNext increments it and showCurrent
     * reads it.
     */
    var currentIndex = START_INDEX

    private lateinit var layout: ShowcaseView
    private lateinit var showcaseModels: ArrayList<ShowcaseModel>
    /**
     * Typed as the activity itself and set to this in onCreate, so reads through it reach this
     * instance's fields.
     */
    private lateinit var onIndexChangedListener: ShowcaseActivity

    companion object {
        private const val START_INDEX = 0
    }

    /**
     * Overriding without calling super means the system back action does nothing here.
     */
    override fun onBackPressed() {
        // back navigation is ignored while the showcase is shown
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Extras are mandatory
        val extras =
            intent.extras ?: throw NullPointerException("Extras can not be null. To pass the extras, you need to pass mandatory parameters to ShowcaseManager.")

        // Check showcaseModels and finish if empty
        showcaseModels = extras.getParcelableArrayList<ShowcaseModel>("EXTRAS_SHOWCASES") as ArrayList<ShowcaseModel>
        // Finishing before the listener and layout are set, and returning, keeps showCurrent from
        // indexing an empty list.
        if (showcaseModels.isEmpty()) {
            finish()
            return
        }

        // Initialize listener
        onIndexChangedListener = this

        // Create layout and set content view
        layout = ShowcaseView(this)
        setContentView(layout)

        // Set on click listeners for views
        layout.setOnCancelClickListener(ShowcaseClickListener(this, 0))
        // These must be stored before showCurrent, which copies them from the view onto the
        // buttons; a listener stored later reaches the buttons only on the next showCurrent.
        layout.setOnNextClickListener(ShowcaseClickListener(this, 1))
        layout.setOnPreviousClickListener(ShowcaseClickListener(this, 2))
        layout.setOnCustomButtonClickListener(ShowcaseClickListener(this, 3))

        // Show the current showcase model
        showCurrent()
    }

    override fun onResume() {
        super.onResume()

        val extras = intent.extras
        // Missing extras or a false EXTRAS_SYSTEM_UI_VISIBILITY flag switches to fullscreen; true
        // returns without touching the flags. Running in onResume applies this on each return to
        // the screen.
        val visibility = if (extras == null || !extras.getBoolean("EXTRAS_SYSTEM_UI_VISIBILITY")) {
            View.SYSTEM_UI_FLAG_FULLSCREEN
        } else return

        window.decorView.systemUiVisibility = visibility
    }

    /**
     * With three models, index 2 becomes 3, 3 < 3 fails, and the activity finishes with RESULT_OK
     * instead of rendering.
     */
    fun showNext() {
        /* + 1 to show next showcase */
        currentIndex++

        if (currentIndex < showcaseModels.size) {
            showCurrent()
        } else {
            /* Set result to OK */
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Shows the current showcase model
     */
    fun showCurrent() {
        val currentIndex: Int = onIndexChangedListener.currentIndex
        // With three models, index 0 gives no previous and a next, index 2 gives a previous and no
        // next; a single model gives neither.
        val needPrevious: Boolean = currentIndex != START_INDEX
        val needNext: Boolean = currentIndex + 1 < onIndexChangedListener.showcaseModels.size
        // The index is in range when reached through showNext, which only renders while it is
        // below the list size.
        val model: ShowcaseModel =
            onIndexChangedListener.showcaseModels[onIndexChangedListener.currentIndex]
        val showcaseView: ShowcaseView = onIndexChangedListener.layout
        val view: View = showcaseView.contentView
        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)

        /* Set icon if icon is not 0 */
        if (ShowcaseUtils.isSet(model.iconResId.toFloat())) {
            ivIcon.setImageResource(model.iconResId)
            ivIcon.setVisibility(View.VISIBLE)
        } else {
            ivIcon.setVisibility(View.GONE)
        }
        val tvTitle: TextView = view.findViewById(R.id.tv_title)

        /* Title text */
        tvTitle.setText(model.titleText)

        /* Title color */
        if (ShowcaseUtils.isSet(model.titleTextColor.toFloat())) {
            // The same TextView serves every model, so a title color from an earlier model stays
            // when this model's color is 0.
            tvTitle.setTextColor(model.titleTextColor)
        }
        val tvDescription: TextView = view.findViewById(R.id.tv_description)

        /* Description text */
        tvDescription.setText(model.descriptionText)

        /* Description text color */
        if (ShowcaseUtils.isSet(model.descriptionTextColor.toFloat())) {
            tvDescription.setTextColor(model.descriptionTextColor)
        }
        val btnCustom: Button = view.findViewById(R.id.btn_custom)

        /* Custom button click listener */
        if (showcaseView.customButtonClickListener != null) {
            // Listeners are reapplied on every render from the values stored on ShowcaseView.
            btnCustom.setOnClickListener(showcaseView.customButtonClickListener)
        }

        /* Custom button text */
        if (!TextUtils.isEmpty(model.customButtonText)) {
            // An empty or null text keeps the button's previous text.
            btnCustom.setText(model.customButtonText)
        }

        /* Custom button text color */
        if (ShowcaseUtils.isSet(model.customButtonTextColor.toFloat())) {
            btnCustom.setTextColor(model.customButtonTextColor)
        }

        /* Custom button background color */
        if (ShowcaseUtils.isSet(model.customButtonBackgroundColor.toFloat())) {
            btnCustom.setBackgroundColor(model.customButtonBackgroundColor)
        }

        /* Custom button visibility */
        btnCustom.setVisibility(if (model.isCustomButtonVisible) View.VISIBLE else View.GONE)
        val ibCancel: ImageButton = view.findViewById(R.id.ib_cancel)

        /* Cancel button visibility */
        ibCancel.setVisibility(if (model.isCancelButtonVisible) View.VISIBLE else View.GONE)

        /* Cancel button click listener */
        if (showcaseView.cancelClickListener != null) {
            ibCancel.setOnClickListener(showcaseView.cancelClickListener)
        }

        /* Cancel button color */
        if (ShowcaseUtils.isSet(model.cancelButtonColor.toFloat())) {
            // The close drawable is tinted with the model color, or white when that color is 0,
            // before it is set on the button.
            ResourcesCompat.getDrawable(
                showcaseView.resources,
                R.drawable.ic_close,
                null
            )?.setTint(model.cancelButtonColor)
        } else {
            ResourcesCompat.getDrawable(
                showcaseView.resources,
                R.drawable.ic_close,
                null
            )?.setTint(Color.WHITE)
        }
        ibCancel.setImageResource(R.drawable.ic_close)
        val clNavigation: ConstraintLayout = view.findViewById(R.id.cl_navigation)

        /* Navigation area visibility */
        clNavigation.setVisibility(if (model.isNavigationVisible) View.VISIBLE else View.GONE)
        val ibNext: ImageButton = view.findViewById(R.id.ib_next)

        /* Next button click listener */
        if (showcaseView.nextClickListener != null) {
            ibNext.setOnClickListener(showcaseView.nextClickListener)
        }
        // needNext picks the active or inactive look. The image and background set after each
        // color branch are the ones left on the button in both color cases.
        if (needNext) {
            /* Next button color */
            if (ShowcaseUtils.isSet(model.activeButtonColor.toFloat())) {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_arrow_right,
                    null
                )?.setTint(model.activeButtonColor)
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_active,
                    null
                )?.setTint(model.activeButtonColor)
            } else {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_active,
                    null
                )?.setTint(Color.WHITE)
                ibNext.setImageResource(R.drawable.ic_next_arrow)
                ibNext.setBackgroundResource(R.drawable.ic_next_active)
            }
            ibNext.setImageResource(R.drawable.ic_arrow_right)
            ibNext.setBackgroundResource(R.drawable.ic_next_active)
        } else {
            /* Next button color */
            if (ShowcaseUtils.isSet(model.inactiveButtonColor.toFloat())) {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_arrow_right_inactive,
                    null
                )?.setTint(model.inactiveButtonColor)
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_inactive,
                    null
                )?.setTint(model.inactiveButtonColor)
            } else {
                // The fallback inactive tint comes from the button_inactive_color resource, not
                // from the model.
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_inactive,
                    null
                )?.setTint(
                    showcaseView.resources.getColor(
                        R.color.button_inactive_color,
                        null
                    )
                )
                ibNext.setImageResource(R.drawable.ic_next_arrow)
                ibNext.setBackgroundResource(R.drawable.ic_next_inactive)
            }
            ibNext.setImageResource(R.drawable.ic_arrow_right_inactive)
            ibNext.setBackgroundResource(R.drawable.ic_next_inactive)
        }
        val ibPrevious: ImageButton = view.findViewById(R.id.ib_previous)

        /* Previous button click listener */
        if (showcaseView.previousClickListener != null) {
            ibPrevious.setOnClickListener(showcaseView.previousClickListener)
        }
        // Mirrors the next button, driven by needPrevious, with left-arrow and previous drawables.
        if (needPrevious) {
            /* Previous button color */
            if (ShowcaseUtils.isSet(model.activeButtonColor.toFloat())) {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_arrow_left,
                    null
                )?.setTint(model.activeButtonColor)
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_active,
                    null
                )?.setTint(model.activeButtonColor)
            } else {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_active,
                    null
                )?.setTint(Color.WHITE)
                ibPrevious.setImageResource(R.drawable.ic_previous_active)
                ibPrevious.setBackgroundResource(R.drawable.ic_next_active)
            }
            ibPrevious.setImageResource(R.drawable.ic_arrow_left)
            ibPrevious.setBackgroundResource(R.drawable.ic_next_active)
        } else {
            /* Previous button color */
            if (ShowcaseUtils.isSet(model.inactiveButtonColor.toFloat())) {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_previous_inactive,
                    null
                )?.setTint(model.inactiveButtonColor)
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_inactive,
                    null
                )?.setTint(model.inactiveButtonColor)
            } else {
                ResourcesCompat.getDrawable(
                    showcaseView.resources,
                    R.drawable.ic_next_inactive,
                    null
                )?.setTint(
                    showcaseView.resources.getColor(
                        R.color.button_inactive_color,
                        null
                    )
                )
                ibPrevious.setImageResource(R.drawable.ic_previous_active)
                ibPrevious.setBackgroundResource(R.drawable.ic_next_inactive)
            }
            ibPrevious.setImageResource(R.drawable.ic_previous_inactive)
            ibPrevious.setBackgroundResource(R.drawable.ic_next_inactive)
        }

        /* Cancelable overlay color */
        if (ShowcaseUtils.isSet(model.cancelableOverlayColor.toFloat())) {
            // The three overlay and background colors follow the same zero-means-unset rule, so
            // earlier values stay on the view.
            showcaseView.cancelableOverlayColor = model.cancelableOverlayColor
        }

        /* Background color */
        if (ShowcaseUtils.isSet(model.backgroundColor.toFloat())) {
            showcaseView.backgroundColor = model.backgroundColor
        }

        /* Overlay color */
        if (ShowcaseUtils.isSet(model.overlayColor.toFloat())) {
            showcaseView.overlayColor = model.overlayColor
        }

        /* Pass the remaining drawing parameters to the showcase view */
        showcaseView.horizontalMargin = model.horizontalMargin
        showcaseView.verticalMargin = model.verticalMargin
        showcaseView.radius = model.radius
        // A null target rectangle becomes an empty Rect, so the view is never given null.
        showcaseView.targetRect = model.targetRect ?: Rect()
        showcaseView.type = model.type
        showcaseView.gravity = model.gravity
    }
}
