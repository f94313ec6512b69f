package com.obvabex.dailytodonotes.ui.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields or methods of its own; it only ties this injector type to ReminderDialog.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReminderDialog_MembersInjector implements MembersInjector<ReminderDialog> {

}
