package com.obvabex.dailytodonotes.ui.sort;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no fields or methods of its own; it only ties this injector type to SortDialog.
 */
@QualifierMetadata
@DaggerGenerated
public final class SortDialog_MembersInjector implements MembersInjector<SortDialog> {

}
