/*
 * Adapts one captured source to two callback interfaces, with the behaviour chosen by caseIndex.
 * As a Function, it passes the input and the source to a static AppLovinNativeAdImpl helper. As an
 * OnSuccessListener, it either hands the result to a Kotlin function or passes an AppSetIdInfo to
 * an AndroidPlatform static method.
 */
package unnamed

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.vungle.ads.internal.platform.AndroidPlatform
import org.json.JSONArray

class ResultAdapter(
    private val source: Any?,
    private val caseIndex: Int
) : androidx.arch.core.util.Function<Any?, Any?>, OnSuccessListener<Any?> {
    override fun apply(p0: Any?): Any? = when (caseIndex) {
        0 -> AppLovinNativeAdImpl.a(
            source as AppLovinNativeAdImpl,
            p0 as JSONArray
        )

        1 -> AppLovinNativeAdImpl.c(source as AppLovinNativeAdImpl, p0 as tl)

        else -> AppLovinNativeAdImpl.d(source as androidx.arch.core.util.Function<Any, Any>, p0 as tl)
    }

    /**
     * The same caseIndex also selects apply's branch, yet index 1 expects an AppLovinNativeAdImpl
     * there and an AndroidPlatform here, so each instance is meant for only one of the two
     * interfaces.
     */
    override fun onSuccess(p0: Any?) {
        when (caseIndex) {
            0 -> (source as Function1<Any?, Unit>).invoke(p0)

            else -> AndroidPlatform.a(source as AndroidPlatform, p0 as AppSetIdInfo)
        }
    }
}
