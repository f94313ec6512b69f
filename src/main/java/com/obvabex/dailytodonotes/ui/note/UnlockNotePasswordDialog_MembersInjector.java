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
}
