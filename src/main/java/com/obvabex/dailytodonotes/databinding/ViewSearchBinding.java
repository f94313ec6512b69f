/*
 * Wraps the view_search layout and exposes only its root View; bind performs no lookup or cast, so
 * it accepts any view.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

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

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params; addView runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the search field itself.
   */
  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    return new ViewSearchBinding(rootView);
  }
}
