/*
 * Member injector for AlarmReceiver whose injectMembers has an empty body, so calling it leaves
 * the receiver unchanged.
 */
package com.obvabex.dailytodonotes.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  @Override
  public void injectMembers(AlarmReceiver instance) {
  }
}
