/*
 * Binds a row laid out in a LinearLayout from R.layout.item_edit_item: a drag handle image, a
 * CheckBox, an EditEditText and a plain View. inflate creates the row and bind resolves the four
 * children. The root stays private and is reached through getRoot.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;
import com.obvabex.dailytodonotes.ui.edit.adapter.EditEditText;

public final class ItemEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final EditEditText itemText;

  @NonNull
  public final View focusIndicator;

  private ItemEditItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragHandle,
      @NonNull CheckBox itemCheck, @NonNull EditEditText itemText, @NonNull View focusIndicator) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.itemCheck = itemCheck;
    this.itemText = itemText;
    this.focusIndicator = focusIndicator;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditItemBinding bind(@NonNull View rootView) {
    // These IDs use underscores and must match drag_handle, item_check, item_text and
    // focus_indicator in the layout exactly. All four are looked up before the single null check,
    // whose message does not say which one was missing.
    ImageView dragHandle = ViewBindings.findChildViewById(rootView, R.id.drag_handle);
    CheckBox itemCheck = ViewBindings.findChildViewById(rootView, R.id.item_check);
    EditEditText itemText = ViewBindings.findChildViewById(rootView, R.id.item_text);
    View focusIndicator = ViewBindings.findChildViewById(rootView, R.id.focus_indicator);
    if (dragHandle == null || itemCheck == null || itemText == null || focusIndicator == null) {
      throw new NullPointerException("Missing required view in item_edit_item");
    }
    // focusIndicator is typed as plain View, so any kind of view with that ID passes. The other
    // assignments throw ClassCastException if the found view has another type, and the root must
    // be a LinearLayout.
    return new ItemEditItemBinding((LinearLayout) rootView, dragHandle, itemCheck, itemText, focusIndicator);
  }
}
