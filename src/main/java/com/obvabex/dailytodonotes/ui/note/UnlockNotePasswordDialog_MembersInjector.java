package com.obvabex.dailytodonotes.ui.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for UnlockNotePasswordDialog, bound through the MembersInjector
 * interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class UnlockNotePasswordDialog_MembersInjector implements MembersInjector<UnlockNotePasswordDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(UnlockNotePasswordDialog instance) {
  }
}
