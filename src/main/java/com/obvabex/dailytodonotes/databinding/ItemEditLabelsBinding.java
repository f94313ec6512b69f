package com.obvabex.dailytodonotes.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ItemEditLabelsBinding implements ViewBinding {

    @NonNull
    public final ChipGroup labelGroup;

    @NonNull
    public final ChipGroup selectedLabelGroup;

    /**
     * Keeps two separate chip groups. Callers must pass them in this order, both non-null.
     */
    public ItemEditLabelsBinding(
            @NonNull ChipGroup labelGroup,
            @NonNull ChipGroup selectedLabelGroup
    ) {
        this.labelGroup = labelGroup;
        this.selectedLabelGroup = selectedLabelGroup;
    }
}
