package com.obvabex.dailytodonotes.ui.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injection type for NoteFragment, bound through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  // DaggerAppComponent sets the fields itself, so this injector leaves the instance as it was.
  @Override
  public void injectMembers(NoteFragment instance) {
  }
}
