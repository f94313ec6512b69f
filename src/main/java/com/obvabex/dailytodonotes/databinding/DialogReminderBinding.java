/*
 * Wraps a reminder dialog built under a LinearLayout: three buttons and a text view, each found by
 * ID. There is only a one-argument inflate and the constructor is private, so every instance comes
 * from bind and has passed its null checks.
 */
package com.obvabex.dailytodonotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvabex.dailytodonotes.R;

public final class DialogReminderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button dateBtn;

    @NonNull
    public final Button timeBtn;

    @NonNull
    public final Button recurrenceBtn;

    @NonNull
    public final TextView invalidTimeTxv;

    private DialogReminderBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button dateBtn,
            @NonNull Button timeBtn,
            @NonNull Button recurrenceBtn,
            @NonNull TextView invalidTimeTxv
    ) {
        this.rootView = rootView;
        this.dateBtn = dateBtn;
        this.timeBtn = timeBtn;
        this.recurrenceBtn = recurrenceBtn;
        this.invalidTimeTxv = invalidTimeTxv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_width and layout_height are not applied at this point.
        return bind(inflater.inflate(R.layout.dialog_reminder, null, false));
    }

    @NonNull
    public static DialogReminderBinding bind(@NonNull View root) {
        // Each if leaves the block as soon as one view is absent, with id still on that view's ID.
        // For example, with timeBtn missing, dateBtn is found, id becomes R.id.timeBtn and the
        // thrown message names timeBtn.
        int id;
        missing: {
            id = R.id.dateBtn;
            Button dateBtn = ViewBindings.findChildViewById(root, id);
            if (dateBtn == null) break missing;
            id = R.id.timeBtn;
            Button timeBtn = ViewBindings.findChildViewById(root, id);
            if (timeBtn == null) break missing;
            id = R.id.recurrenceBtn;
            Button recurrenceBtn = ViewBindings.findChildViewById(root, id);
            if (recurrenceBtn == null) break missing;
            id = R.id.invalidTimeTxv;
            TextView invalidTimeTxv = ViewBindings.findChildViewById(root, id);
            if (invalidTimeTxv == null) break missing;
            return new DialogReminderBinding((LinearLayout) root, dateBtn, timeBtn, recurrenceBtn, invalidTimeTxv);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
