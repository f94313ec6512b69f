package com.obvabex.dailytodonotes.ui.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for SetNotePasswordDialog, bound through the MembersInjector
 * interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class SetNotePasswordDialog_MembersInjector implements MembersInjector<SetNotePasswordDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(SetNotePasswordDialog instance) {
  }
}
