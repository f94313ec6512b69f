/*
 * Wraps a layout that is a single MaterialSwitch. bind passes that one view as both rootView and
 * switchWidget, and the single inflate creates the view and attaches it on request.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the Material 3 switch that the settings screen's switch preferences show as their widget.
 */
public final class ItemMaterial3SwitchBinding implements ViewBinding {

    /**
     * Private; the same view is public as switchWidget.
     */
    @NonNull
    private final MaterialSwitch rootView;

    @NonNull
    public final MaterialSwitch switchWidget;

    public ItemMaterial3SwitchBinding(@NonNull MaterialSwitch rootView, @NonNull MaterialSwitch switchWidget) {
        this.rootView = rootView;
        this.switchWidget = switchWidget;
    }

    @Override
    @NonNull
    public MaterialSwitch getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterial3SwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies the layout params; the attach happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_material3_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterial3SwitchBinding bind(@NonNull View root) {
        // The switch is the whole layout.
        MaterialSwitch switchWidget = (MaterialSwitch) root;
        // Both fields get the one view; the cast above throws if the root is not a MaterialSwitch.
        return new ItemMaterial3SwitchBinding(switchWidget, switchWidget);
    }
}
