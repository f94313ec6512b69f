/*
 * Wraps the settings progress layout: a LinearLayout root with a linear progress indicator and a
 * status text. Its one inflate creates the view, attaches it on request and calls bind. bind finds
 * the progress bar, then the status text, and throws naming the first missing id.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obvabex.dailytodonotes.R;

/**
 * Binds the backup progress block of the settings screen: the progress bar and the status text.
 */
public final class FragmentSettingsWithProgressBinding implements ViewBinding {

    /**
     * Private; read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView backupStatusText;

    public FragmentSettingsWithProgressBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView backupStatusText
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.backupStatusText = backupStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsWithProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false leaves the attach to the explicit branch below; parent only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_settings_with_progress, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsWithProgressBinding bind(@NonNull View root) {
        int id;
        missing: {
            // progressBar is checked first, so with both views missing the error names it.
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.backupStatusText;
            TextView backupStatusText = ViewBindings.findChildViewById(root, id);
            if (backupStatusText == null) break missing;
            // Requires a LinearLayout root; otherwise the cast throws.
            return new FragmentSettingsWithProgressBinding((LinearLayout) root, progressBar, backupStatusText);
        }
        // getResourceName turns the failed id into a readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
