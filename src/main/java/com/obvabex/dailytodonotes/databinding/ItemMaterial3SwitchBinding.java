package com.obvabex.dailytodonotes.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares only the ViewBinding type, with no fields or factory.
 */
public final class ItemMaterial3SwitchBinding implements ViewBinding {
}
