package com.obvabex.dailytodonotes.ui.edit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editor's text field: web links in its text are marked, and a tap on one is reported to
 * onLinkClickListener instead of moving the cursor.
 */
class EditEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onLinkClickListener: ((String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                Linkify.addLinks(s, Linkify.WEB_URLS)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = onLinkClickListener
        val text = text
        if (listener != null && text != null && event.action == MotionEvent.ACTION_UP && layout != null) {
            val offset = getOffsetForPosition(event.x, event.y)
            val link = text.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null) {
                // The press that began on the link ends here, so it places no cursor.
                val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                super.onTouchEvent(cancel)
                cancel.recycle()
                listener(link.url)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
