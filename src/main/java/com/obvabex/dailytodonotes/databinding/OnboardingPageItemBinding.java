package com.obvabex.dailytodonotes.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one onboarding page: the ConstraintLayout root and its image view. getRoot returns the
 * concrete layout type, so callers need no cast.
 */
public final class OnboardingPageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageImage;

  public OnboardingPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pageImage) {
    this.rootView = rootView;
    this.pageImage = pageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
