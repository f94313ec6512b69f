package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * The root is itself a Chip, so getRoot narrows its return type and callers need no cast.
 */
public final class ItemNoteLabelBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip labelChip;

  public ItemNoteLabelBinding(@NonNull Chip rootView, @NonNull Chip labelChip) {
    this.rootView = rootView;
    this.labelChip = labelChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }
}
