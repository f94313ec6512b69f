/*
 * Gives typed access to the item_note_label layout, whose root view is a single Chip; inflate
 * creates the view and hands it to bind, which wraps it.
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

  @NonNull
  public static ItemNoteLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the parent's layout params apply without the
    // view being added; if attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_note_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root chip is labelChip itself.
   */
  @NonNull
  public static ItemNoteLabelBinding bind(@NonNull View rootView) {
    Chip labelChip = (Chip) rootView;
    return new ItemNoteLabelBinding(labelChip, labelChip);
  }
}
