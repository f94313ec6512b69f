/*
 * Gathers many single-method callback, listener and function interfaces from AndroidX, Compose,
 * WorkManager, Volley, Firebase, Play services tasks and several SDK packages into one class, so
 * one object can serve as any of them. The constructor's type number is the only state. Methods
 * with several branches use it to pick a static helper or formula, and methods with a single body
 * ignore it. The same number means different things in different methods: type 1 selects
 * FirebaseRemoteConfig.a in then but sRGB encoding in invoke. A caller must therefore know which
 * interface an instance will be used through. Most methods only cast their arguments and forward
 * them.
 */
package unnamed

import android.databinding.tool.util.L
import android.os.Bundle
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.animation.core.Easing
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.model.WorkSpec
import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.o2
import com.applovin.impl.po
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.u
import com.applovin.impl.uo
import com.applovin.impl.xq
import com.calldorado.log.RYC
import com.calldorado.ui.wic.WICController
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.vungle.ads.internal.util.FileUtility
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import javax.tools.Diagnostic
import org.json.JSONObject

/**
 * type is a val and is never changed, so an instance takes the same branch every time a given
 * method is called.
 */
class ShimDispatcher(val type: Int) : Easing,
    OnApplyWindowInsetsListener,
    SuccessContinuation<Any?, Any?>,
    FileUtility.ObjectInputStreamProvider, L.Client,
    DoubleFunction, TextInclusionStrategy,
    CallbackToFutureAdapter.Resolver<Any?>,
    Function<Any?, Any?>, com.applovin.impl.ub.b,
    WICController.WicVisibilityCallback,
    Response.Listener<Any?>, Response.ErrorListener,
    FeatureManager.Callback, FacebookSdk.GraphRequestCreator,
    o2.a_2, com.applovin.impl.gc.b,
    com.applovin.impl.q4, com.applovin.impl.wa.a_2,
    com.applovin.impl.ve.a_2 {
    /**
     * The suppression covers the unchecked cast of the helper's Task to Task<Any?>. Type 0 expects
     * a ConfigContainer and every other type a FetchResponse, and any other argument throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(p0: Any?): Task<Any?> {
        return when (type) {
            0 -> FirebaseRemoteConfig.e(p0 as ConfigContainer)
            1 -> FirebaseRemoteConfig.a(p0 as ConfigFetchHandler.FetchResponse)
            else -> FirebaseRemoteConfig.c(p0 as ConfigFetchHandler.FetchResponse)
        } as Task<Any?>
    }


    override fun transform(p1: Float): Float {
        // Every type except 3 returns the input unchanged, which is linear easing.
        return when (type) {
            3 -> {
                // Bounce-out easing curve
                val v7: Float = 7.5625f
                val v6: Float
                // Four parabolas, each scaled by 7.5625, split the input at 4/11, 8/11 and 10/11.
                // Each reaches exactly 1 at its segment edges and dips to 0.75, 0.9375 and
                // 0.984375 at the centres 0.54545456, 0.8181818 and 0.95454544, which gives three
                // shrinking rebounds. For example, 0.2 maps to 7.5625 × 0.04 = 0.3025, and 1 maps
                // to 7.5625 × 0.0454545² + 0.984375 = 1.
                if (p1 < 0.36363637f)
                    v6 = v7 * p1 * p1
                else if (p1 < 0.72727275f)
                    v6 = v7 * (p1 - 0.54545456f) *
                            (p1 - 0.54545456f) + 0.75f
                else if (p1 < 0.90909094f)
                    v6 = v7 * (p1 - 0.8181818f) *
                            (p1 - 0.8181818f) + 0.9375f
                else
                    v6 = v7 * (p1 - 0.95454544f) *
                            (p1 - 0.95454544f) + 0.984375f
                v6
            }
            else -> p1
        }
    }

    override fun createPostRequest(p0: AccessToken?, p1: String?, p2: JSONObject?, p3: GraphRequest.Callback?): GraphRequest {
        return FacebookSdk.a(p0, p1, p2, p3)
    }

    override fun isIncluded(p0: Rect, p1: Rect): Boolean {
        return when (type) {
            4 -> p0.i(p1)
            else -> p1.a(p0.d())
        }
    }

    /**
     * The completer receives the IllegalStateException before the method returns. The returned
     * string is only the debug label CallbackToFutureAdapter attaches to its future.
     */
    override fun attachCompleter(p0: CallbackToFutureAdapter.Completer<Any?>): Any {
        p0.c(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    override fun a(p0: Bundle?): o2 {
        // Types 4, 13 to 17 and 19 upward have no branch of their own, so all of them build
        // through z7.c.
        return when (type) {
            0 -> po.b(p0)
            1 -> com.applovin.impl.q6.b(p0)
            2 -> com.applovin.impl.qh.b.b(p0)
            3 -> com.applovin.impl.qh.f.b(p0)
            5 -> com.applovin.impl.r3.b(p0)
            6 -> com.applovin.impl.sd.b(p0)
            7 -> com.applovin.impl.sd.d.b(p0)
            8 -> com.applovin.impl.sd.f.b(p0)
            9 -> u.b(p0)
            10 -> u.a_2.b(p0)
            11 -> com.applovin.impl.ud.b(p0)
            12 -> uo.c(p0)
            18 -> xq.b(p0)
            else -> com.applovin.impl.z7.c(p0)
        }
    }

    override fun onCompleted(p0: Boolean) {
        // Only types 24 to 27 have their own FacebookSdk callback. Any other type, including the
        // low numbers that other methods use, reaches FacebookSdk.c.
        when(type){
            24 -> FacebookSdk.b(p0)
            25 -> FacebookSdk.i(p0)
            26 -> FacebookSdk.g(p0)
            27 -> FacebookSdk.d(p0)
            else -> FacebookSdk.c(p0)
        }
    }

    override fun a_6(p0: Any?): Any {
        // p0 must be a non-null Long, and null or any other type fails the cast.
        return com.applovin.impl.xe.b(p0 as Long)
    }

    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat?): WindowInsetsCompat? {
        // 7 selects the system bar insets
        when (type) {
            0 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            1 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            2 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            3 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            4 -> {
                v!!.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                return insets
            }
            5 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            6 -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
            else -> {
                val types = insets!!.e(7)
                v!!.setPadding(
                    types.a,
                    types.b,
                    types.c,
                    types.d
                )
                return insets
            }
        }
    }

    override fun a() {
        // Only logs and changes no state when the visibility callback fires.
        RYC.h("ForegroundService", "Wic is visible")
    }

    override fun accept(p0: Any?) {
        // p0 must be a z6.a_2, and any type other than 13 and 14 ends in c().
        when (type) {
            13 -> (p0 as com.applovin.impl.z6.a_2).b()
            14 -> (p0 as com.applovin.impl.z6.a_2).a()
            else -> (p0 as com.applovin.impl.z6.a_2).c()
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (type) {
            // Type 8 maps each WorkInfoPojo through its a(). Because of the safe call, a null list
            // yields null rather than an empty list.
            8 -> {
                (p0 as List<WorkSpec.WorkInfoPojo>?)?.map { it.a() }
            }
            // Types 10 to 19 each select one static helper on ad.b. Types 0 to 7, 9 and 20 upward
            // all fall to AppLovinNativeAdImpl.x, and in every case p0 must be a tl.
            10 -> com.applovin.impl.sdk.ad.b.W(p0 as tl)
            11 -> com.applovin.impl.sdk.ad.b.B(p0 as tl)
            12 -> com.applovin.impl.sdk.ad.b.P(p0 as tl)
            13 -> com.applovin.impl.sdk.ad.b.F(p0 as tl)
            14 -> com.applovin.impl.sdk.ad.b.M(p0 as tl)
            15 -> com.applovin.impl.sdk.ad.b.I(p0 as tl)
            16 -> com.applovin.impl.sdk.ad.b.x(p0 as tl)
            17 -> com.applovin.impl.sdk.ad.b.O(p0 as tl)
            18 -> com.applovin.impl.sdk.ad.b.U(p0 as tl)
            19 -> com.applovin.impl.sdk.ad.b.T(p0 as tl)
            else -> AppLovinNativeAdImpl.x(p0 as tl)
        }
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(p0: InputStream?): ObjectInputStream {
        return FileUtility.a(p0)
    }

    /**
     * This is not an override, so callers need a ShimDispatcher reference to reach it. It passes
     * both arguments unchanged to L.b.
     */
    fun f(p0: String?, p1: Diagnostic.Kind?) {
        L.b(p0, p1)
    }

    override fun a(p0: Any?) {
        tr.d(p0 as com.applovin.impl.adview.b)
    }


    override fun onErrorResponse(error: VolleyError?) {
        // Because of the safe calls, a null error or one without a network response logs "Volley
        // error null" instead of throwing.
        RYC.l(
            "CalldoradoCommunication",
            "Volley error " + error?.networkResponse?.statusCode
        )
    }

    override fun onResponse(response: Any?) {
        // The response must be a JSONObject, and any other type or null throws at the cast. The
        // object is only logged.
        val json = response as JSONObject
        RYC.h("CalldoradoCommunication", "res=$json")
    }

    override fun a(p0: Any?, p1: com.applovin.impl.a9) {
        com.applovin.impl.r0.t(p0 as com.applovin.impl.s0, p1)
    }

    override fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean {
        return com.applovin.impl.wa.c(p0, p1, p2, p3, p4)
    }

    override fun invoke(p0: Double): Double {
        when(type) {
            1 -> {
                // sRGB encoding: linear to gamma-encoded
                val absV = if (p0 < 0.0) -p0 else p0
                // From the 0.0031308 threshold up, the power-1/2.4 curve applies. Below it, a
                // straight line with slope 1/0.0773994, about 12.92, is used. For example, 0.5
                // gives (0.5^0.41667 − 0.05213) / 0.94787 ≈ 0.735, and 0.001 gives about 0.0129.
                val v = if (absV >= 0.0031308049535603718)
                    (Math.pow(absV, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                else
                    absV / 0.07739938080495357
                // The curve runs on the absolute value and copySign restores the sign, so negative
                // inputs mirror positive ones: -0.5 gives about -0.735.
                return Math.copySign(v, p0)
            }
            2 -> {
                // sRGB decoding: gamma-encoded to linear
                val absV = if (p0 < 0.0) -p0 else p0
                // This is the inverse of type 1. The threshold 0.04045 is 0.0031308 × 12.92, so
                // both curves switch segment at matching points. For example, 0.5 decodes to
                // (0.94787 × 0.5 + 0.05213)^2.4 ≈ 0.214.
                val v = if (absV >= 0.04045)
                    Math.pow(0.9478672985781991 * absV + 0.05213270142180095, 2.4)
                else
                    0.07739938080495357 * absV
                return Math.copySign(v, p0)
            }
            else -> {
                // Any other type, including 0, returns the value unchanged.
                return p0
            }
        }
    }

}
