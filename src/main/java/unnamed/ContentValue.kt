/*
 * Carries either a Class reference or a custom string as a Parcelable. Each subtype writes its
 * single value, and its creator reads it back with the matching call.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class ContentValue: Parcelable {

    data class Content(val value: Class<*>) : ContentValue() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Class implements Serializable, so it can be written with writeSerializable.
            parcel.writeSerializable(this.value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentValueCreator()

        }

        class ContentValueCreator : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel) : Content {
                val classValue = parcel.readSerializable()
                // The cast throws if the value read is null or not a Class.
                return ContentValue.Content(classValue as Class<*>)
            }

            override fun newArray(size: Int) : Array<Content?> = arrayOfNulls(size)

        }

    }

    data class Custom(val value: String) : ContentValue() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ContentValue.Custom> = ContentValue.Custom.CustomValueCreator()

        }

        class CustomValueCreator : Parcelable.Creator<ContentValue.Custom> {

            override fun createFromParcel(parcel: Parcel): ContentValue.Custom {
                // The !! cannot fail for parcels written by writeToParcel, because value is
                // non-null.
                return ContentValue.Custom(parcel.readString()!!)
            }

            override fun newArray(size: Int) : Array<out ContentValue.Custom?> {
                return arrayOfNulls(size)
            }

        }

    }

}
