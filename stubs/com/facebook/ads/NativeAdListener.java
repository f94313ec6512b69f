// Stand-in for the Facebook Audience Network SDK (not served by the registry): events of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
