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
}
