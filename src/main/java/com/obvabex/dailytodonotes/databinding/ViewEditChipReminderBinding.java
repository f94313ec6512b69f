/*
 * Wraps the view_edit_chip_reminder layout, whose root is a Chip reachable only via getRoot;
 * inflate delegates to bind, which just casts.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.obvabex.dailytodonotes.R;

public final class ViewEditChipReminderBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewEditChipReminderBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChipReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent so its layout params apply; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_edit_chip_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditChipReminderBinding bind(@NonNull View rootView) {
    // Any root that is not a Chip fails here with ClassCastException.
    return new ViewEditChipReminderBinding((Chip) rootView);
  }
}
