// Stand-in for Lottie (not on this build's class path): not the real library.
package com.airbnb.lottie.network;

import java.io.File;

public interface LottieNetworkCacheProvider {
    File getCacheDir();
}
