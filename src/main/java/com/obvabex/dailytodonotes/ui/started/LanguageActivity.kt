/*
 * Lets the user pick an interface language from thirteen flag rows, holding the choice in a field
 * until the done button stores it and recreates the activity. attachBaseContext reads a language
 * code under a fixed key in the default shared preferences, falling back to "en", and wraps the
 * base context through LocaleHelper before any resources load. onCreate highlights the stored
 * language's flag, and each row click calls highlightFlag, which clears every flag and marks one.
 * The "language" intent extra decides whether back simply returns or moves on to MainActivity or
 * OnboardingActivity, depending on onboarding status.
 */
package com.obvabex.dailytodonotes.ui.started

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.color.DynamicColors
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ActivityLanguageBinding
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import com.obvabex.dailytodonotes.ui.intro.OnboardingActivity
import com.obvabex.dailytodonotes.ui.main.MainActivity

class LanguageActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageBinding
    /**
     * Holds the pending choice. The "en" start value is replaced by prefsManager.language in
     * onCreate, and the choice is saved only when done is pressed.
     */
    var selectedLanguage = "en"
    /**
     * Replaced in onCreate from the intent extra. Only the exact value "get_started" changes
     * behaviour.
     */
    var source = "ll"

    /**
     * This runs before onCreate, so the locale has to be applied here for resources to load in the
     * chosen language.
     */
    override fun attachBaseContext(newBase: Context){
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language))
    }
    override fun onBackPressed() {
        // When opened from the get-started flow, back pops normally. Any other source leaves this
        // screen for the next one.
        if(source == "get_started") {super.onBackPressed()}
        else{
            if(prefsManager.isOnboardingCompleted){
                val intent = Intent(this, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and drops
                // the activities above it. finish then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            else{
                val intent = Intent(this, OnboardingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it covers every view inflated afterwards.
        setTheme(R.style.Theme_DailyToDoNotes)
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.injectLanguageActivity(this)
        // Injection on the line above must run first, because prefsManager is read here.
        if(prefsManager.isDynamicColorEnabled) {
            DynamicColors.applyToActivityIfAvailable(this)
        }

        binding = ActivityLanguageBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        loadNativeAd(binding.nativeAdContainer, binding.nativeTemplate)
        // With edge-to-edge enabled, only the top and bottom are padded by the system bar insets,
        // so content clears the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) {
                v, insets -> val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        // getStringExtra returns null when the extra is absent, which reads as empty text. Any
        // launch without "get_started" therefore shows the back arrow and uses the redirecting
        // back behaviour.
        source = intent.getStringExtra("language").orEmpty()
        if(source == "get_started") {
            binding.icBack.visibility = View.GONE
        }
        else{
            binding.icBack.visibility = View.VISIBLE
        }

        binding.icBack.setOnClickListener {onBackPressed()}
        selectedLanguage = prefsManager.language
        // A stored code outside these thirteen highlights no flag. selectedLanguage still keeps
        // that code, so pressing done without a tap saves it again unchanged.
        when(selectedLanguage){
            "af"->{highlightFlag(binding.ivAfrikaans)}
            "ar"->{highlightFlag(binding.ivArabic)}
            "de"->{highlightFlag(binding.ivGerman)}
            "en"->{highlightFlag(binding.ivEng)}
            "es"->{highlightFlag(binding.ivSpanish)}
            "fr"->{highlightFlag(binding.ivFrench)}
            "hi"->{highlightFlag(binding.ivHindi)}
            "in"->{highlightFlag(binding.ivIndonesian)}
            "it"->{highlightFlag(binding.ivItalian)}
            "pt"->{highlightFlag(binding.ivPortuguese)}
            "ru"->{highlightFlag(binding.ivRussian)}
            "zh"->{highlightFlag(binding.ivChinese)}
            "fil"->{highlightFlag(binding.ivFilipino)}
        }
        binding.llEnglish.setOnClickListener {
            highlightFlag(binding.ivEng)
            selectedLanguage = "en"
        }

        binding.llPortuguese.setOnClickListener {
            highlightFlag(binding.ivPortuguese)
            selectedLanguage = "pt"
        }

        binding.llSpanish.setOnClickListener {
            highlightFlag(binding.ivSpanish)
            selectedLanguage = "es"
        }

        binding.llGerman.setOnClickListener {
            highlightFlag(binding.ivGerman)
            selectedLanguage = "de"
        }

        binding.llFrench.setOnClickListener {
            highlightFlag(binding.ivFrench)
            selectedLanguage = "fr"
        }

        binding.llRussian.setOnClickListener {
            highlightFlag(binding.ivRussian)
            selectedLanguage = "ru"
        }

        binding.llHindi.setOnClickListener {
            highlightFlag(binding.ivHindi)
            selectedLanguage = "hi"
        }

        binding.llFilipino.setOnClickListener {
            highlightFlag(binding.ivFilipino)
            selectedLanguage = "fil"
        }

        binding.llChinese.setOnClickListener {
            highlightFlag(binding.ivChinese)
            selectedLanguage = "zh"
        }

        binding.llItalian.setOnClickListener {
            highlightFlag(binding.ivItalian)
            selectedLanguage = "it"
        }

        binding.llIndonesian.setOnClickListener {
            highlightFlag(binding.ivIndonesian)
            selectedLanguage = "in"
        }

        binding.llAfrikaans.setOnClickListener {
            highlightFlag(binding.ivAfrikaans)
            selectedLanguage = "af"
        }

        binding.llArabic.setOnClickListener {
            highlightFlag(binding.ivArabic)
            selectedLanguage = "ar"
        }

        // Saves and applies the chosen language
        binding.ivDone.setOnClickListener {
            prefsManager.language = selectedLanguage
            prefs.isLanguageSet = true
            // recreate rebuilds the activity with the same intent, so attachBaseContext runs again
            // and source and the back arrow stay as they were.
            LocaleHelper.setLocale(this, selectedLanguage)
            recreate()
        }
    }

    /**
     * Every flag is reset to unselected before the passed view is marked. If that view is one of
     * the thirteen, exactly one flag shows as selected, whatever was highlighted before.
     */
    fun highlightFlag(imageView: ImageView) {
        binding.ivEng.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivPortuguese.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivSpanish.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivGerman.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivFrench.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivRussian.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivHindi.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivFilipino.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivChinese.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivItalian.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivIndonesian.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivAfrikaans.setImageResource(R.drawable.circle_flag_unselected)
        binding.ivArabic.setImageResource(R.drawable.circle_flag_unselected)
        imageView.setImageResource(R.drawable.circle_flag_selected)
    }
}
