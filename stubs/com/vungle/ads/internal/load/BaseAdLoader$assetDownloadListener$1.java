// Stand-in for the Vungle (Liftoff) ads SDK (not served by the registry): not the real library. No ad assets are
// downloaded.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void b(BaseAdLoader loader, DownloadRequest request) {
    }
}
