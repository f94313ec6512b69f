/*
 * Wraps the view_edit_chip_label layout, whose root is a Chip, and exposes it only through getRoot
 * since the field is private.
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

public final class ViewEditChipLabelBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ViewEditChipLabelBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditChipLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params without attaching; addView follows only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_edit_chip_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditChipLabelBinding bind(@NonNull View rootView) {
    // A root that is not a Chip throws ClassCastException here.
    return new ViewEditChipLabelBinding((Chip) rootView);
  }
}
