/*
 * Bundles the launch-time room, group and login data with optional app and settings blocks, and
 * flattens them into a Parcel so they can pass between Android components. writeToParcel and
 * CREATOR must keep the same order: the three required parts first, then each optional part with
 * an int flag in front. appId picks the room's app id or a fixed fallback.
 */
package com.base.library.base.entity

import android.os.Parcel
import android.os.Parcelable

data class InitLaunchEntity(
    val room: Room,
    val group: Group,
    val login: Login,
    val wx_app: WXApp?,
    val settings: Settings?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        room.writeToParcel(this, 0)
        group.writeToParcel(this, 0)
        login.writeToParcel(this, 0)
        // Flag 1 means the object follows and flag 0 means nothing follows, so a missing settings
        // block costs only one int.
        if (wx_app != null) {
            writeInt(1)
            wx_app.writeToParcel(this, 0)
        } else writeInt(0)
        if (settings != null) {
            writeInt(1)
            settings.writeToParcel(this, 0)
        } else writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitLaunchEntity> {
            override fun createFromParcel(parcel: Parcel) = InitLaunchEntity(
                Room.CREATOR.createFromParcel(parcel),
                Group.CREATOR.createFromParcel(parcel),
                Login.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) WXApp.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Settings.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<InitLaunchEntity>(size)
        }
    }

    // Uses the room's app id, or the default one when the room has none
    val appId: String get() {
        return room.sw_app_id.let {
            // A null id and an empty string both take the fallback.
            if (it.isNullOrEmpty()) {
                "YOUR_SW_APP_ID"
            } else {
                it
            }
        }
    }
}
