// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library.
package com.vungle.ads;

public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
