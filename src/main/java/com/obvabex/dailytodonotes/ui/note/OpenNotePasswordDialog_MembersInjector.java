package com.obvabex.dailytodonotes.ui.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for OpenNotePasswordDialog, bound through the MembersInjector
 * interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class OpenNotePasswordDialog_MembersInjector implements MembersInjector<OpenNotePasswordDialog> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(OpenNotePasswordDialog instance) {
  }
}
