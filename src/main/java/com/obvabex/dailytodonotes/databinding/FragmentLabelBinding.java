/*
 * Connects code to a CoordinatorLayout-rooted screen with a toolbar, a RecyclerView and a floating
 * action button taken from R.layout.fragment_label. Both inflate overloads share one path into
 * bind, which checks the three IDs in order and throws on the first that is absent. Each field of
 * a returned binding therefore refers to a view of that tree.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the label list screen: its toolbar, the list and the add button.
 */
public final class FragmentLabelBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView labelList;

    @NonNull
    public final FloatingActionButton addButton;

    /**
     * Public, so a binding can be assembled from existing views without any lookup; only bind
     * verifies them.
     */
    public FragmentLabelBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView labelList,
            @NonNull FloatingActionButton addButton
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.labelList = labelList;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's LayoutParams without the inflater attaching it. Attachment,
        // when asked for, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLabelBinding bind(@NonNull View rootView) {
        int id;
        missing: {
            // Lookup order is toolbar, labelList, addButton. If both labelList and addButton were
            // absent, only labelList would be named, because the first break ends the search.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }
            id = R.id.labelList;
            RecyclerView labelList = ViewBindings.findChildViewById(rootView, id);
            if (labelList == null) {
                break missing;
            }
            id = R.id.addButton;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missing;
            }
            return new FragmentLabelBinding((CoordinatorLayout) rootView, toolbar, labelList, addButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
