/*
 * An empty class that only carries the data binding build-info annotation.
 */
package com.obvabex.dailytodonotes;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
