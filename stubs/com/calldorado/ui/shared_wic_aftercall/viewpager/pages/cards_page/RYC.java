// Stand-in for the after-call SDK com.calldorado (not served by the registry): not the real library. Keeps which
// news cards were opened, for this process.
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class RYC {
    private static RYC instance;
    private final Set<Integer> openedCards = new HashSet<>();

    public static synchronized RYC a(Context context) {
        if (instance == null) {
            instance = new RYC();
        }
        return instance;
    }

    /** Marks a card (by its id's hash) as opened. */
    public void b(int cardHash) {
        openedCards.add(cardHash);
    }
}
