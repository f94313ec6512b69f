package com.obvabex.dailytodonotes.ui.labels;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for LabelEditDialog, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class LabelEditDialog_MembersInjector implements MembersInjector<LabelEditDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(LabelEditDialog instance) {
  }
}
