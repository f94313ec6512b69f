package com.obvabex.dailytodonotes.ui.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields or methods of its own; it only ties this injector type to NotificationActivity.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {

}
