/*
 * Converts OneTrustSubjectsPreferences to and from JSON objects whose only known key is
 * preferences, handing each list element to the Moshi adapter for OneTrustSubjectsConsent.
 * fromJson skips unknown keys, rejects an explicit null, and uses a one-bit mask to record whether
 * the key appeared. If the key appeared, the constructor is called directly. Otherwise the Kotlin
 * default-argument constructor is called through reflection, so preferences becomes the declared
 * empty list. toJson always writes the single key.
 */
package com.evtetec.libmarketingprivacy

import com.evtetec.libmarketingprivacy.OneTrustApi.OneTrustSubjectsPreferences
import com.evtetec.libmarketingprivacy.OneTrustApi.OneTrustSubjectsPreferences.OneTrustSubjectsConsent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import unnamed.emptySet
import java.lang.reflect.Constructor

internal class OneTrustApi_OneTrustSubjectsPreferencesJsonAdapter(moshi: Moshi) :
    JsonAdapter<OneTrustSubjectsPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferences")

    /**
     * MutableList and List both map to java.util.List on the JVM, so this is the same list type as
     * the declared property.
     */
    private val listOfOneTrustSubjectsConsentAdapter: JsonAdapter<List<OneTrustSubjectsConsent>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                MutableList::class.java,
                OneTrustSubjectsConsent::class.java
            ), emptySet(), "preferences"
        )

    @Volatile
    private var cachedConstructor: Constructor<OneTrustSubjectsPreferences>? = null

    override fun fromJson(reader: JsonReader): OneTrustSubjectsPreferences {
        var preferences: List<OneTrustSubjectsConsent>? = null
        reader.beginObject()
        // Bit 0 stands for preferences; while it is set, the default-argument constructor uses the
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    preferences = listOfOneTrustSubjectsConsentAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("preferences", "preferences", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"preferences": []} clears bit 0, giving 0xfffffffe and the direct call; {}
        // leaves -1 and takes the reflective branch.
        if (mask == 0xfffffffe.toInt()) {
            return OneTrustSubjectsPreferences(preferences!!)
        } else {
            val localConstructor: Constructor<OneTrustSubjectsPreferences> =
                this.cachedConstructor
                    ?: OneTrustSubjectsPreferences::class.java.getDeclaredConstructor(
                        MutableList::class.java,  // preferences
                        Int::class.javaPrimitiveType, // mask0
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.cachedConstructor = it }
            // preferences is null here, but bit 0 is still set, so the constructor ignores it and
            // uses emptyList(); the final null fills the marker parameter.
            return localConstructor.newInstance(preferences, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OneTrustSubjectsPreferences?
    ) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferences")
        listOfOneTrustSubjectsConsentAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(")
            append("OneTrustApi.OneTrustSubjectsPreferences")
            append(')')
        }
}
