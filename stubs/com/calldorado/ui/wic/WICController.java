// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library.
package com.calldorado.ui.wic;

public class WICController {
    /** Told when the in-call view is shown. */
    public interface WicVisibilityCallback {
        void a();
    }
}
