// Stand-in for the Facebook core SDK (not served by the registry): not the real library. Views are not indexed:
// there is no server; a scheduled indexing task is cancelled.
package com.facebook.appevents.codeless;

import java.util.TimerTask;

public class ViewIndexer {
    public static void a(String tree, ViewIndexer indexer) {
    }

    public static void b(ViewIndexer indexer, TimerTask task) {
        task.cancel();
    }
}
