/*
 * Creates a DefaultLabelsRepository around a LabelsDao taken from the labels DAO provider on each
 * get(); the provider is held as a raw Provider, so the DAO is cast back.
 */
package com.obvabex.dailytodonotes.model;

import com.obvabex.dailytodonotes.di.DatabaseModule_ProvidesLabelsDaoFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultLabelsRepository_Factory implements Factory<DefaultLabelsRepository> {
  public final Provider labelsDaoProvider;

  public DefaultLabelsRepository_Factory(DatabaseModule_ProvidesLabelsDaoFactory labelsDaoProvider) {
    this.labelsDaoProvider = labelsDaoProvider;
  }

  @Override
  public DefaultLabelsRepository get() {
    LabelsDao labelsDao = (LabelsDao) labelsDaoProvider.get();
    // A new repository is built per call; nothing is cached.
    return new DefaultLabelsRepository(labelsDao);
  }
}
