/*
 * Member injector for EditFragment; injectMembers has an empty body, so no fields are set and the
 * fragment stays as it was.
 */
package com.obvabex.dailytodonotes.ui.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  @Override
  public void injectMembers(EditFragment instance) {
  }
}
