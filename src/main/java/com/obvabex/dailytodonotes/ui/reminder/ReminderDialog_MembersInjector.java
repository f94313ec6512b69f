package com.obvabex.dailytodonotes.ui.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for ReminderDialog, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReminderDialog_MembersInjector implements MembersInjector<ReminderDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(ReminderDialog instance) {
  }
}
