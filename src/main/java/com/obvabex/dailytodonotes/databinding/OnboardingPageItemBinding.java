/*
 * Gives typed access to the onboarding_page_item layout, a ConstraintLayout root with one required
 * ImageView, pageImage. Both inflate overloads end in bind, which finds the image and throws if it
 * is missing.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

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

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so the parent only supplies layout params; attachToParent set
    // to true then adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block means pageImage was not found; id still holds R.id.pageImage for
    // the error message.
    missing: {
      id = R.id.pageImage;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missing;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OnboardingPageItemBinding((ConstraintLayout) rootView, pageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
