package com.obvabex.dailytodonotes.showcase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvabex.dailytodonotes.databinding.LayoutIntroDescriptionBinding

/**
 * A full-screen overlay that dims everything but a circle around the target and shows the
 * description card next to it. ShowcaseActivity fills the card and sets the drawing parameters for
 * each step.
 */
class ShowcaseView(context: Context) : FrameLayout(context) {

    /**
     * The description card: icon, title, description, custom button, cancel and the navigation
     * buttons.
     */
    val contentView: View = LayoutIntroDescriptionBinding.inflate(LayoutInflater.from(context), this, false).root

    var customButtonClickListener: View.OnClickListener? = null
    var cancelClickListener: View.OnClickListener? = null
    var nextClickListener: View.OnClickListener? = null
    var previousClickListener: View.OnClickListener? = null

    /**
     * The dim colour for an overlay that a tap outside would close; this overlay never closes that
     * way, so it keeps the colour only.
     */
    var cancelableOverlayColor: Int = Color.argb(160, 0, 0, 0)

    /**
     * The description card's colour.
     */
    @get:JvmName("getCardBackgroundColor")
    @set:JvmName("setCardBackgroundColor")
    var backgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            contentView.background?.mutate()?.setTint(value)
        }

    var overlayColor: Int = Color.argb(200, 0, 0, 0)
        set(value) {
            field = value
            invalidate()
        }

    /** The spotlight centre's x on screen. */
    var horizontalMargin: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** The spotlight centre's y on screen. */
    var verticalMargin: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** The target's bounds on screen; the card goes above or below them. */
    var targetRect: Rect = Rect()
        set(value) {
            field = value
            requestLayout()
        }

    var type: ShowcaseType = ShowcaseType.CIRCLE

    /** Gravity.TOP puts the card above the target, Gravity.BOTTOM below; otherwise the roomier side. */
    var gravity: Int = Gravity.NO_GRAVITY
        set(value) {
            field = value
            requestLayout()
        }

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val spotlight = Path()
    private val location = IntArray(2)

    init {
        setWillNotDraw(false)
        addView(contentView)
    }

    fun setOnCustomButtonClickListener(listener: View.OnClickListener) {
        customButtonClickListener = listener
    }

    fun setOnCancelClickListener(listener: View.OnClickListener) {
        cancelClickListener = listener
    }

    fun setOnNextClickListener(listener: View.OnClickListener) {
        nextClickListener = listener
    }

    fun setOnPreviousClickListener(listener: View.OnClickListener) {
        previousClickListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getLocationOnScreen(location)
        val targetTop = targetRect.top - location[1]
        val targetBottom = targetRect.bottom - location[1]
        val below = when (gravity) {
            Gravity.TOP -> false
            Gravity.BOTTOM -> true
            else -> height - targetBottom >= targetTop
        }
        val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
        val cardTop = if (below) targetBottom + params.topMargin else targetTop - contentView.measuredHeight - params.bottomMargin
        val clampedTop = cardTop.coerceIn(0, maxOf(0, height - contentView.measuredHeight))
        contentView.layout(
            params.leftMargin, clampedTop,
            params.leftMargin + contentView.measuredWidth, clampedTop + contentView.measuredHeight
        )
    }

    override fun onDraw(canvas: Canvas) {
        getLocationOnScreen(location)
        spotlight.reset()
        spotlight.fillType = Path.FillType.INVERSE_WINDING
        spotlight.addCircle(horizontalMargin - location[0], verticalMargin - location[1], radius, Path.Direction.CW)
        overlayPaint.color = overlayColor
        canvas.drawPath(spotlight, overlayPaint)
    }
}
