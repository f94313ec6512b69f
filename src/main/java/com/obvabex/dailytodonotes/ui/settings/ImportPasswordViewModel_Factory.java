/*
 * A stateless factory with a single shared instance. The instance sits in a nested class, so it is
 * created when InstanceHolder is first used.
 */
package com.obvabex.dailytodonotes.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportPasswordViewModel_Factory {
  public static final class InstanceHolder {
    public static final ImportPasswordViewModel_Factory INSTANCE = new ImportPasswordViewModel_Factory();
  }
}
