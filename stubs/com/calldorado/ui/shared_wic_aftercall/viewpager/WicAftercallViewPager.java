// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library.
package com.calldorado.ui.shared_wic_aftercall.viewpager;

import android.content.Context;
import android.widget.FrameLayout;

public class WicAftercallViewPager extends FrameLayout {
    public WicAftercallViewPager(Context context) {
        super(context);
    }

    public Context getPagerContext() {
        return getContext();
    }
}
