package com.obvabex.dailytodonotes.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for HomeFragment, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
