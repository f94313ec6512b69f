/*
 * Shows the onboarding images in a ViewPager, whose PageAdapter draws one page for each entry of
 * pages. The dots indicator is attached to that pager. The previous button steps back one page and
 * stops at the first. The next button gets a ClickHandler, and injection runs before
 * super.onCreate.
 */
package com.obvabex.dailytodonotes.ui.intro

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvabex.dailytodonotes.App
import com.obvabex.dailytodonotes.R
import com.obvabex.dailytodonotes.databinding.ActivityOnboardingBinding
import com.obvabex.dailytodonotes.databinding.OnboardingPageItemBinding
import com.obvabex.dailytodonotes.ui.common.BaseActivity
import unnamed.ClickHandler

/**
 * The intro pages in a pager with dots. Next advances; on the last page it marks onboarding done
 * and opens home (ClickHandler kind 15).
 */
class OnboardingActivity : BaseActivity() {
    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: ActivityOnboardingBinding

    /**
     * The image of each page, in order.
     */
    val pages = listOf(R.drawable.onboarding_page_1, R.drawable.onboarding_page_2, R.drawable.onboarding_page_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as App).appComponent.injectOnboardingActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = PageAdapter()
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.buttonNext.setOnClickListener(ClickHandler(this, 15))
        binding.buttonPrevious.setOnClickListener {
            // coerceAtLeast keeps the first page from going to -1; from page 2 it goes to 1, and
            // from page 0 it stays at 0.
            binding.viewPager.currentItem = (binding.viewPager.currentItem - 1).coerceAtLeast(0)
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
        inner class PageViewHolder(val page: OnboardingPageItemBinding) : RecyclerView.ViewHolder(page.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageViewHolder(OnboardingPageItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            /**
             * position indexes pages directly, so the image and getItemCount come from the same
             * list.
             */
            holder.page.pageImage.setImageResource(pages[position])
        }

        override fun getItemCount() = pages.size
    }
}
