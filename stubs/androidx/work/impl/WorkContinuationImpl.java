// Stand-in for WorkManager's internals androidx.work.impl (not served by the registry): not the real library.
package androidx.work.impl;

public class WorkContinuationImpl {
}
