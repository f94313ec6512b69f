// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
