/*
 * Packs a kind number, a flag and three untyped values into a Runnable, so that a call can be
 * built now and carried out later. The private primary constructor keeps the fields. The public
 * constructors only reorder their arguments, and two of them fix kind. When run() executes, kind
 * picks one static target, and the three values are cast back to that target's parameter types.
 * The values must therefore be stored in the order and with the types that their kind expects.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController
import com.applovin.impl.fc
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.u7
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.vungle.ads.internal.presenter.MRAIDPresenter

/**
 * first, second and extra are cast only inside run(), so a value of the wrong type fails with
 * ClassCastException when run() executes, not when the object is built.
 */
class ActionRunnable private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Any kind is accepted here; a value outside 0 to 8 reaches the MRAIDPresenter branch.
     */
    constructor(
        flag: Boolean,
        first: Any?,
        second: Any?,
        extra: Any?,
        kind: Int
    ) : this(kind, flag, first, second, extra)

    /**
     * Takes flag in fourth place instead of first; the stored fields come out the same as with the
     * other ordering.
     */
    constructor(
        first: Any?,
        second: Any?,
        extra: Any?,
        flag: Boolean,
        kind: Int
    ) : this(kind, flag, first, second, extra)

    /**
     * Fixes kind at 0, so run() hands the operations' c fields, flag and the ArrayMap to
     * FragmentTransition.a.
     */
    constructor(
        firstOperation: SpecialEffectsController.Operation,
        secondOperation: SpecialEffectsController.Operation,
        flag: Boolean,
        lastInViews: ArrayMap<*, *>
    ) : this(0, flag, firstOperation, secondOperation, lastInViews)

    /**
     * Fixes kind at 9, which no branch names, so run() falls through to the else branch; the
     * strings go to second and extra in the order given.
     */
    constructor(
        presenter: MRAIDPresenter,
        flag: Boolean,
        firstString: String,
        secondString: String
    ) : this(9, flag, presenter, firstString, secondString)

    override fun run() {
        when (this.kind) {
            // These casts are non-null, so a null first, second or extra throws in kind 0. The
            // target receives each operation's c field rather than the operation itself.
            0 -> FragmentTransition.a(
                (this.first as SpecialEffectsController.Operation).c,
                (this.second as SpecialEffectsController.Operation).c,
                this.flag,
                this.extra as ArrayMap<*, *>
            )

            // Kinds 1 to 8 cast to nullable types, so nulls reach the target as they are. Kinds 1
            // to 6 pass flag first, while kinds 7 and 8 pass it last.
            1 -> fc.z(
                this.flag,
                this.first as MaxAdListener?,
                this.second as MaxAd?,
                this.extra as MaxError?
            )

            2 -> fc.E(
                this.flag,
                this.first as MaxNativeAdListener?,
                this.second as String?,
                this.extra as MaxError?
            )

            3 -> fc.A(
                this.flag,
                this.first as MaxAdListener?,
                this.second as String?,
                this.extra as MaxError?
            )

            4 -> fc.M(
                this.flag,
                this.first as MaxNativeAdListener?,
                this.second as MaxNativeAdView?,
                this.extra as MaxAd?
            )

            5 -> fc.H(
                this.flag,
                this.first as MaxAdExpirationListener?,
                this.second as MaxAd?,
                this.extra as MaxAd?
            )

            6 -> fc.o(
                this.flag,
                this.first as MaxAdListener?,
                this.second as MaxAd?,
                this.extra as MaxReward?
            )

            7 -> EventServiceImpl.a(
                this.first as EventServiceImpl?,
                this.second as u7?,
                this.extra as Map<*, *>?,
                this.flag
            )

            8 -> SessionReportingCoordinator.b(
                this.first as SessionReportingCoordinator?,
                this.second as CrashlyticsReport.Session.Event?,
                this.extra as EventMetadata?,
                this.flag
            )

            else -> MRAIDPresenter.g(
                this.first as MRAIDPresenter,
                this.flag,
                this.second as String,
                this.extra as String
            )
        }
    }
}
