/*
 * Converts OneIdProfile objects to and from JSON objects with eight known keys, using Moshi
 * adapters fetched once in the constructor for each value type. fromJson reads keys in any order,
 * skips unknown ones, rejects explicit nulls for every key except userName, and records in a
 * bitmask which keys appeared. When every key but swid has appeared, it calls the constructor
 * directly. Otherwise it calls the Kotlin default-argument constructor through reflection, so
 * absent properties take their declared defaults. swid has no default bit, so a missing swid
 * always throws, and toJson writes all eight keys in a fixed order.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.MarketingItem
import unnamed.ParameterizedTypes
import unnamed.emptySet
import java.lang.reflect.Constructor

class OneIdProfileJsonAdapter(moshi: Moshi) : JsonAdapter<OneIdProfile>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("swid", "loggedIn", "email", "token", "entitlements", "userName", "fromUnitedStates", "marketingItems")

    /**
     * Shared by the swid, email and token values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "swid")

    /**
     * Shared by loggedIn and fromUnitedStates.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "loggedIn")

    private val entitlementsAdapter: JsonAdapter<List<OneIdEntitlement>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, OneIdEntitlement::class.java), emptySet(), "entitlements")

    /**
     * Its result is stored without a null check, so userName is the only property that can hold
     * null after reading.
     */
    private val userNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")

    private val marketingItemsAdapter: JsonAdapter<List<MarketingItem>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MarketingItem::class.java), emptySet(), "marketingItems")

    @Volatile
    private var cachedConstructor: Constructor<OneIdProfile>? = null

    override fun fromJson(reader: JsonReader): OneIdProfile {
        var swid: String? = null
        // Starts as false rather than null because the reflective call below passes it to a
        // primitive boolean parameter, which cannot take null even when the default is used;
        // fromUnitedStates is set up the same way.
        var loggedIn: Boolean? = false
        var email: String? = null
        var token: String? = null
        var entitlements: List<OneIdEntitlement>? = null
        var userName: String? = null
        var fromUnitedStates: Boolean? = false
        var marketingItems: List<MarketingItem>? = null
        reader.beginObject()
        // All bits start set, and a set bit tells the default-argument constructor to use that
        // parameter's default; bit 0 stands for swid and is never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> swid = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("swid", "swid", reader)
                1 -> {
                    loggedIn = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("loggedIn", "loggedIn", reader)
                    // Clears bit 1; each later branch clears the next bit, and only after a
                    // non-null value has been stored.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("email", "email", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("token", "token", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    entitlements = entitlementsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("entitlements", "entitlements", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // An explicit JSON null is accepted here and still clears bit 5, so it
                    // replaces any default with null.
                    userName = userNameAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    fromUnitedStates = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("fromUnitedStates", "fromUnitedStates", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    marketingItems = marketingItemsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("marketingItems", "marketingItems", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xffffff01 means bits 1 through 7 are all cleared, that is, every key other than swid
        // appeared. Example: input holding only swid, loggedIn and email leaves 0xfffffff9, so the
        // reflective branch runs and the other five properties take their defaults.
        if (mask == 0xffffff01.toInt()) {
            // The !! operators cannot fail here, since each bit is cleared only once its variable
            // holds a non-null value.
            return OneIdProfile(
                swid = swid ?: throw JsonExceptions.missingProperty("swid", "swid", reader),
                loggedIn = loggedIn!!,
                email = email!!,
                token = token!!,
                entitlements = entitlements!!,
                userName = userName,
                fromUnitedStates = fromUnitedStates!!,
                marketingItems = marketingItems!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OneIdProfile> = this.cachedConstructor
                ?: OneIdProfile::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Values whose bit is still set are ignored by the constructor in favour of defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance( swid ?: throw JsonExceptions.missingProperty("swid", "swid", reader),loggedIn, email, token, entitlements, userName, fromUnitedStates, marketingItems, mask, null )
        }
    }

    override fun toJson(writer: JsonWriter, value: OneIdProfile?) {
        if (value == null) {
            // A null profile is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are written in the same order as the options list.
        writer.beginObject()
        writer.name("swid")
        stringAdapter.toJson(writer, value.swid)
        writer.name("loggedIn")
        booleanAdapter.toJson(writer, value.loggedIn)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value.entitlements)
        writer.name("userName")
        userNameAdapter.toJson(writer, value.userName)
        writer.name("fromUnitedStates")
        booleanAdapter.toJson(writer, value.fromUnitedStates)
        writer.name("marketingItems")
        marketingItemsAdapter.toJson(writer, value.marketingItems)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("OneIdProfile")
        append(')')
    }
}
