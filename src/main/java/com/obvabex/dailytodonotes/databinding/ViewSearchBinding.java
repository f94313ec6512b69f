package com.obvabex.dailytodonotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root view is kept; the private constructor bars creating instances outside this class.
 */
public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSearchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
