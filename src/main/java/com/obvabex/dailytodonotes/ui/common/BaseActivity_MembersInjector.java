/*
 * Member injector for BaseActivity; injectMembers has an empty body, so it sets no fields and
 * leaves the activity untouched.
 */
package com.obvabex.dailytodonotes.ui.common;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  @Override
  public void injectMembers(BaseActivity instance) {
  }
}
