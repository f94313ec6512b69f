/*
 * Wraps the layout_intro_description layout and exposes only its root View; no children are looked
 * up, so bind succeeds for any view it is given.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class LayoutIntroDescriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutIntroDescriptionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_intro_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroDescriptionBinding bind(@NonNull View rootView) {
    return new LayoutIntroDescriptionBinding(rootView);
  }
}
