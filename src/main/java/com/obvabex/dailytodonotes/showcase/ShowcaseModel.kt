/*
 * Carries one showcase step's texts, visibility flags, colours and spotlight geometry across an
 * intent as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in the
 * same order. The four booleans and ten colours travel as fixed-size arrays, the target rectangle
 * as a nullable parcelable and the type by its enum name. gravity is a derived getter, so it is
 * not written.
 */
package com.obvabex.dailytodonotes.showcase

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

/**
 * One showcase step, passed to ShowcaseActivity in EXTRAS_SHOWCASES. A colour of 0 means unset: the
 * layout's or the view's own colour stays. horizontalMargin and verticalMargin are the spotlight's
 * centre on screen, radius its size.
 */
class ShowcaseModel(
    val iconResId: Int,
    val titleText: String?,
    val descriptionText: String?,
    val customButtonText: String?,
    val isCustomButtonVisible: Boolean,
    val isCancelButtonVisible: Boolean,
    val isNavigationVisible: Boolean,
    val titleTextColor: Int,
    val descriptionTextColor: Int,
    val customButtonTextColor: Int,
    val customButtonBackgroundColor: Int,
    val cancelButtonColor: Int,
    val activeButtonColor: Int,
    val inactiveButtonColor: Int,
    val cancelableOverlayColor: Int,
    val backgroundColor: Int,
    val overlayColor: Int,
    val horizontalMargin: Float,
    val verticalMargin: Float,
    val radius: Float,
    val targetRect: Rect?,
    val type: ShowcaseType,
    val isDismissible: Boolean
) : Parcelable {

    /**
     * Where the description card goes; NO_GRAVITY lets the view put it on the roomier side of the
     * target.
     */
    val gravity: Int
        get() = Gravity.NO_GRAVITY

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(titleText)
        parcel.writeString(descriptionText)
        parcel.writeString(customButtonText)
        // The order is custom, cancel, navigation, dismissible; createFromParcel reads them back
        // as flags[0] to flags[3], and isDismissible is the constructor's last argument.
        parcel.writeBooleanArray(booleanArrayOf(isCustomButtonVisible, isCancelButtonVisible, isNavigationVisible, isDismissible))
        // The ten colours go in constructor order; the reader allocates IntArray(10), so adding a
        // colour means changing both sides.
        parcel.writeIntArray(
            intArrayOf(
                titleTextColor, descriptionTextColor, customButtonTextColor, customButtonBackgroundColor, cancelButtonColor,
                activeButtonColor, inactiveButtonColor, cancelableOverlayColor, backgroundColor, overlayColor
            )
        )
        parcel.writeFloat(horizontalMargin)
        parcel.writeFloat(verticalMargin)
        parcel.writeFloat(radius)
        // targetRect may be null; writeParcelable records that, and readParcelable gives null
        // back.
        parcel.writeParcelable(targetRect, flags)
        // The name is written, not the ordinal, so reordering ShowcaseType does not change what is
        // read, but renaming a constant makes valueOf throw on an older parcel.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ShowcaseModel> {
        override fun createFromParcel(parcel: Parcel): ShowcaseModel {
            val iconResId = parcel.readInt()
            val titleText = parcel.readString()
            val descriptionText = parcel.readString()
            val customButtonText = parcel.readString()
            // Both arrays are preallocated to the written sizes, 4 and 10, and readBooleanArray
            // and readIntArray fill them in place.
            val flags = BooleanArray(4).also { parcel.readBooleanArray(it) }
            val colors = IntArray(10).also { parcel.readIntArray(it) }
            val horizontalMargin = parcel.readFloat()
            val verticalMargin = parcel.readFloat()
            val radius = parcel.readFloat()
            @Suppress("DEPRECATION")
            val targetRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
            val type = ShowcaseType.valueOf(parcel.readString()!!)
            return ShowcaseModel(
                iconResId, titleText, descriptionText, customButtonText, flags[0], flags[1], flags[2],
                colors[0], colors[1], colors[2], colors[3], colors[4], colors[5], colors[6], colors[7], colors[8], colors[9],
                horizontalMargin, verticalMargin, radius, targetRect, type, flags[3]
            )
        }

        override fun newArray(size: Int): Array<ShowcaseModel?> = arrayOfNulls(size)
    }
}
