package com.obvabex.dailytodonotes.ui.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields of its own; it only ties this injector type to ImportPasswordDialog.
 */
@QualifierMetadata
@DaggerGenerated
public final class ImportPasswordDialog_MembersInjector
    implements MembersInjector<ImportPasswordDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(ImportPasswordDialog instance) {
  }
}
