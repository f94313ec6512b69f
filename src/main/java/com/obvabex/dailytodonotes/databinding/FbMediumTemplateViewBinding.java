/*
 * Wraps the medium template layout's RelativeLayout root and looks up no children. Both inflate
 * overloads end in bind, which rejects null and casts the root.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvabex.dailytodonotes.R;

public final class FbMediumTemplateViewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public FbMediumTemplateViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FbMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached root: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the add is done by hand below and throws on a
        // null parent.
        View root = inflater.inflate(R.layout.fb_medium_template_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbMediumTemplateViewBinding bind(@NonNull View rootView) {
        // Without this check, a null root would cast without error and yield a binding holding
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FbMediumTemplateViewBinding((RelativeLayout) rootView);
    }
}
