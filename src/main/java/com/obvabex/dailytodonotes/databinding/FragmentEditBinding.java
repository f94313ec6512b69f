/*
 * Binds a screen made of a MaterialToolbar and a RecyclerView under a LinearLayout root inflated
 * from R.layout.fragment_edit. The root field is private, so callers reach it only through
 * getRoot.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvabex.dailytodonotes.R;

public final class FragmentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate here. A detached tree comes from passing a null parent with
   * attachToParent false.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    // Both views are looked up before any check, and the error text does not say which one failed.
    // A layout missing only the RecyclerView gives the same message as one missing only the
    // toolbar.
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (toolbar == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_edit");
    }
    return new FragmentEditBinding((LinearLayout) rootView, toolbar, recyclerView);
  }
}
