// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
