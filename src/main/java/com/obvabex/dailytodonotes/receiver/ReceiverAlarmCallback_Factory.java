/*
 * Creates a ReceiverAlarmCallback around a Context taken from the context provider each time get()
 * runs; no instance is cached, so callers get a new callback per call.
 */
package com.obvabex.dailytodonotes.receiver;

import android.content.Context;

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
public final class ReceiverAlarmCallback_Factory implements Factory<ReceiverAlarmCallback> {
  public final Provider contextProvider;

  public ReceiverAlarmCallback_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReceiverAlarmCallback get() {
    // The raw provider's value is cast to Context before use.
    Context context = (Context) contextProvider.get();
    return new ReceiverAlarmCallback(context);
  }
}
