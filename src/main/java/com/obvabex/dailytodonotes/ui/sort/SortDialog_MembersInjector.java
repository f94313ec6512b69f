package com.obvabex.dailytodonotes.ui.sort;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields of its own; it only ties this injector type to SortDialog.
 */
@QualifierMetadata
@DaggerGenerated
public final class SortDialog_MembersInjector implements MembersInjector<SortDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(SortDialog instance) {
  }
}
