// Stand-in for the Facebook core SDK (not served by the registry): not the real library. No app settings are
// fetched: there is no server.
package com.facebook.internal;

public class FetchedAppSettings {
}
