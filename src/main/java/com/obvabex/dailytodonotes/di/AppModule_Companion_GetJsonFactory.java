/*
 * Supplies the app's kotlinx Json instance: each get() builds a new Json that starts from the
 * settings of Json.Default and then applies the ValueMapper builder action, while InstanceHolder
 * keeps one shared factory object.
 */
package com.obvabex.dailytodonotes.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.ValueMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_Companion_GetJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    // Nothing is cached, so two calls return two distinct Json objects.
    return JsonKt.Json(Json.Default, (kotlin.jvm.functions.Function1) new ValueMapper(2));
  }

  public static final class InstanceHolder {
    public static final AppModule_Companion_GetJsonFactory INSTANCE =
        new AppModule_Companion_GetJsonFactory();
  }
}
