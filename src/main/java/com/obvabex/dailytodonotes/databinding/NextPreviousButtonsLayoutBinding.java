/*
 * Wraps the next_previous_buttons_layout layout and exposes only its root View; bind does no child
 * lookup or cast, so any view is accepted.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class NextPreviousButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NextPreviousButtonsLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextPreviousButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextPreviousButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params; attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.next_previous_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextPreviousButtonsLayoutBinding bind(@NonNull View rootView) {
    return new NextPreviousButtonsLayoutBinding(rootView);
  }
}
