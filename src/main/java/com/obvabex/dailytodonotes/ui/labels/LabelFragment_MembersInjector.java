package com.obvabex.dailytodonotes.ui.labels;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for LabelFragment, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class LabelFragment_MembersInjector implements MembersInjector<LabelFragment> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(LabelFragment instance) {
  }
}
