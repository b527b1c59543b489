/*
 * Lists device kinds, each tied to a JSON name through its JsonName annotation, and toString
 * returns that name.
 */
package com.jalnovo.sdk.configuration

import androidx.annotation.Keep
import unnamed.JsonName

@Keep
enum class DeviceType {

    @JsonName(name = "phone")
    PHONE,

    @JsonName(name = "tablet")
    TABLET,

    @JsonName(name = "tv")
    TV,

    @JsonName(name = "realitydevice")
    REALITY_DEVICE,

    @JsonName(name = "automotive")
    AUTOMOTIVE;

    val jsonValue: String
        get() {
            // Reads the annotation from the constant's field on each call; the !! throws if a
            // constant has no JsonName.
            return javaClass.getField(name).getAnnotation(JsonName::class.java)!!.name
        }

    override fun toString(): String {
        return jsonValue
    }
}
