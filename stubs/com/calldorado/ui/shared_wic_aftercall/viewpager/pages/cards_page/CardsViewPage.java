// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. The SDK's card
// page is not rebuilt: its clicks do nothing.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CardsViewPage extends FrameLayout {
    public CardsViewPage(Context context) {
        super(context);
    }

    public static void d(CardsViewPage page, View view) {
    }

    public static void onCardClicked(CardsViewPage page, String card, View view) {
    }
}
