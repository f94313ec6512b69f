// Stand-in for WorkManager androidx.work (not served by the registry): not the real library.
package androidx.work;

public class Configuration {
}
