// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library.
package com.calldorado.ui.dialogs;

public interface DialogTarget {
    interface DialogCallback {
        void onClicked(DialogTarget target);
    }
}
