/*
 * Carries a user's profile and credentials, maps three properties to snake_case JSON keys through
 * Gson's SerializedName, and travels between Android components as a Parcelable. The secondary
 * constructor rebuilds an instance by reading values in exactly the order writeToParcel writes
 * them: nine strings, then one byte for isFbUser. CREATOR ties the two together so the platform
 * can recreate the object from a parcel.
 */
package com.seltarex.ntsmcqs.database.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserModel(
    val email: String,
    val username: String,
    val password: String,
    val province: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("created_at")
    var joined: String = "",
    val fbUserId: String = "",
    val gender: String = "",
    val isFbUser: Boolean = false
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order; moving a field on either side shifts every later
     * value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(province)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(joined)
        parcel.writeString(fbUserId)
        parcel.writeString(gender)
        // Stored as one byte, 1 for true and 0 for false, which the constructor turns back into a
        // Boolean by comparing with zero.
        parcel.writeByte(if (isFbUser) 1 else 0)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, which a companion object with that name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        /**
         * Returns an empty array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
