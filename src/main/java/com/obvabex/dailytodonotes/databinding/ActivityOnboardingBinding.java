/*
 * Typed access to the onboarding layout's views. inflate builds the layout, and bind finds the
 * pager, its dots and the two buttons under the root by id, in that order, throwing with the first
 * id it cannot find. Only when all four are found does a binding come back, with getRoot returning
 * the ConstraintLayout root.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvabex.dailytodonotes.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds the onboarding screen: the page pager, its dots and the previous and next buttons.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ViewPager2 from AndroidX, which shows its pages through a RecyclerView adapter set on it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * DotsIndicator comes from the tbuonomo dots indicator library; it shows one dot per page once
     * it is attached to a pager.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final Button buttonPrevious;

    @NonNull
    public final Button buttonNext;

    public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull DotsIndicator dotsIndicator, @NonNull Button buttonPrevious, @NonNull Button buttonNext) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
        this.buttonPrevious = buttonPrevious;
        this.buttonNext = buttonNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent, when given, only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Keeps the id being searched so the error path can name it after a break.
        int id;
        missing: {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missing;
            }
            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missing;
            }
            id = R.id.buttonPrevious;
            Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrevious == null) {
                break missing;
            }
            id = R.id.buttonNext;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missing;
            }
            // The cast assumes the root is a ConstraintLayout; any other root class throws
            // ClassCastException.
            return new ActivityOnboardingBinding((ConstraintLayout) rootView, viewPager, dotsIndicator, buttonPrevious, buttonNext);
        }
        // For a missing next button this yields com.obvabex.dailytodonotes:id/buttonNext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
