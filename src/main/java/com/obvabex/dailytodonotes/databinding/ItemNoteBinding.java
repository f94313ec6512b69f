/*
 * Binds a card layout whose top view is itself a MaterialCardView, exposing title, content and
 * date text views, a lock image, a LinearLayout and a ChipGroup. inflate creates the card from
 * R.layout.item_note, and bind checks the six child IDs in order, throwing on the first that is
 * missing.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.obvabex.dailytodonotes.R;

/**
 * A note card. The root card is noteContainer, the shared element of the open-note transition.
 */
public final class ItemNoteBinding implements ViewBinding {
  /**
   * Unlike the other fields, noteContainer is not looked up by ID. It is the root handed to bind,
   * cast to MaterialCardView, so a layout with a different top view fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView noteContainer;

  @NonNull
  public final TextView titleTxv;

  @NonNull
  public final ImageView lockImv;

  @NonNull
  public final TextView contentTxv;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final ChipGroup labelGroup;

  @NonNull
  public final TextView dateTxv;

  private ItemNoteBinding(@NonNull MaterialCardView noteContainer, @NonNull TextView titleTxv,
      @NonNull ImageView lockImv, @NonNull TextView contentTxv, @NonNull LinearLayout itemsLayout,
      @NonNull ChipGroup labelGroup, @NonNull TextView dateTxv) {
    this.noteContainer = noteContainer;
    this.titleTxv = titleTxv;
    this.lockImv = lockImv;
    this.contentTxv = contentTxv;
    this.itemsLayout = itemsLayout;
    this.labelGroup = labelGroup;
    this.dateTxv = dateTxv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return noteContainer;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, so the parent only informs its
    // LayoutParams. Adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. With lockImv absent, titleTxv is found, id moves to R.id.lockImv
    // and the message names lockImv.
    missingId: {
      id = R.id.titleTxv;
      TextView titleTxv = ViewBindings.findChildViewById(rootView, id);
      if (titleTxv == null) break missingId;
      id = R.id.lockImv;
      ImageView lockImv = ViewBindings.findChildViewById(rootView, id);
      if (lockImv == null) break missingId;
      id = R.id.contentTxv;
      TextView contentTxv = ViewBindings.findChildViewById(rootView, id);
      if (contentTxv == null) break missingId;
      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) break missingId;
      id = R.id.labelGroup;
      ChipGroup labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) break missingId;
      id = R.id.dateTxv;
      TextView dateTxv = ViewBindings.findChildViewById(rootView, id);
      if (dateTxv == null) break missingId;
      return new ItemNoteBinding((MaterialCardView) rootView, titleTxv, lockImv, contentTxv,
          itemsLayout, labelGroup, dateTxv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
