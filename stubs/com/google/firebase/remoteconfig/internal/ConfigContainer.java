// Stand-in for Firebase Remote Config (not served by the registry): not the real library.
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
