package com.obvabex.dailytodonotes.ui.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for NotificationActivity, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(NotificationActivity instance) {
  }
}
