/*
 * Collects free-text feedback, sends it by email and links to a profile page. onCreate inflates
 * the binding, then wires every control. Cancel and the five stars each get a listener object
 * built with a fixed index. Confirm starts disabled, and a text watcher enables it once the text
 * has six or more characters. A tap on Confirm builds an ACTION_SEND intent aimed at one mail
 * package, and falls back to a chooser when that app cannot be started. setStarRating is a
 * file-level helper on the binding that fills the first N star images.
 */
package com.obvabex.dailytodonotes.ads

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obvabex.dailytodonotes.BuildConfig
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ActivityFeedbackBinding
import unnamed.ActionClickListener
import unnamed.RatingStarsClickListener

internal class FeedbackActivity : AdsBaseActivity() {

    /**
     * Assigned once at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFeedbackBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        // The listener only hands the insets to the view's default handling, so the container
        // applies them as it would with no listener set.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.feedback_container)
        ) { view: View, windowInsets: WindowInsetsCompat ->
            ViewCompat.onApplyWindowInsets(
                view, windowInsets
            )
        }

        binding.apply {
            cancel.setOnClickListener(ActionClickListener(this@FeedbackActivity, 0))

            // Each star gets its own listener object with a zero-based index, from star1 → 0 up to
            // star5 → 4.
            star1.setOnClickListener(RatingStarsClickListener(this, 0))
            star2.setOnClickListener(RatingStarsClickListener(this, 1))
            star3.setOnClickListener(RatingStarsClickListener(this, 2))
            star4.setOnClickListener(RatingStarsClickListener(this, 3))
            star5.setOnClickListener(RatingStarsClickListener(this, 4))

            // Confirm starts dimmed and disabled because the feedback field starts empty, and the
            // watcher below is the only thing that turns it back on.
            confirm.isEnabled = false
            confirm.alpha = .5f

            // beforeTextChanged still sees the old text, so the same check runs in the later
            // callbacks to react to the new length; six characters is the first length that
            // enables Confirm, and afterTextChanged, the last of them, disables it again below that.
            feedback.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    if (feedback.text.length > 5) {
                        confirm.isEnabled = true
                        confirm.alpha = 1f
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (feedback.text.length > 5) {
                        confirm.isEnabled = true
                        confirm.alpha = 1f
                    }
                }

                // For example, deleting from six characters to five leaves the two earlier
                // callbacks doing nothing, and this branch dims Confirm.
                override fun afterTextChanged(s: Editable) {
                    if (feedback.text.length > 5) {
                        confirm.isEnabled = true
                        confirm.alpha = 1f
                    } else {
                        confirm.isEnabled = false
                        confirm.alpha = .5f
                    }
                }
            })

            // Body example: "app version  <version name>\nfeedback: \n<feedback>"; the subject
            // line carries the app name.
            confirm.setOnClickListener {
                // The template copies the Editable's current characters into a String when the tap
                // happens.
                val feedbackText = "${feedback.text}"
                val recipient = "${keyDeveloperEmail}"
                val emailSubject = "Feedback for ${lang(resources.getString(R.string.app_name))}"
                val body =
                    "app version" + "  " + lang(BuildConfig.VERSION_NAME) + "\n" + "feedback: " + "\n" + feedbackText
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                intent.putExtra(Intent.EXTRA_TEXT, body)
                // The message/rfc822 type limits matching activities to ones that accept email
                // content.
                intent.setType("message/rfc822")
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that app is absent, and the catch below handles that case.
                intent.setPackage("com.google.android.gm")
                try {
                    startActivity(intent)
                    // The screen closes only after a direct start succeeds; on the chooser path it
                    // stays open.
                    finish()
                } catch (e: Exception) {
                    // Clearing the package lets the chooser list every app that matches the action
                    // and type.
                    intent.setPackage(null)
                    startActivity(Intent.createChooser(intent, lang("Choose an email client")))
                }
            }

            thankYou.setOnClickListener {
                try {
                    // The link is first tried in the named app's package; if that throws, the
                    // browser helper is tried, and a failure there is only logged.
                    startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData("https://instagram.com/sample.profile".lang().toUri())
                            .setPackage("com.instagram.android")
                    )
                } catch (e: Exception) {
                    try {
                        openLinkInBrowser("https://instagram.com/sample.profile")
                    } catch (e: Exception) {
                        e.log()
                    }
                }

            }

        }
    }

}

/**
 * Digits "1" to "5" fill that many leading stars and clear the rest, so "3" fills star1 to star3
 * and clears star4 and star5. Any other value, such as "0" or "6", matches no branch and leaves
 * every image as it was.
 */
private fun ActivityFeedbackBinding.setStarRating(star: String) {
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
}
