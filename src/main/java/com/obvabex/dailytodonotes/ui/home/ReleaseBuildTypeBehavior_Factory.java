/*
 * Supplies ReleaseBuildTypeBehavior instances, which need no dependencies; get() makes a new one
 * on every call.
 */
package com.obvabex.dailytodonotes.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseBuildTypeBehavior_Factory implements Factory<ReleaseBuildTypeBehavior> {
  @Override
  public ReleaseBuildTypeBehavior get() {
    return new ReleaseBuildTypeBehavior();
  }

  /**
   * The holder class creates the single shared factory on first access; having no state, that
   * factory can serve every caller.
   */
  public static final class InstanceHolder {
    public static final ReleaseBuildTypeBehavior_Factory INSTANCE = new ReleaseBuildTypeBehavior_Factory();
  }
}
