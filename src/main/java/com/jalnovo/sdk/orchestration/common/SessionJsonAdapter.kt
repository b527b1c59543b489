/*
 * Converts Session objects to and from JSON with Moshi, covering fifteen keys. At construction it
 * asks the Moshi instance for one delegate adapter per field type, and fromJson and toJson send
 * each key through them; sessionId and partnerName share the String adapter, and the two boolean
 * keys share the Boolean adapter. Reading fills local variables and uses a bitmask to record
 * whether experiments and partnerName appeared. It then calls the Session constructor directly, or
 * calls Kotlin's synthetic defaults constructor through reflection and caches that constructor in
 * a volatile field after the first lookup. Writing emits every key in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {

    /**
     * selectName returns a key's position in this list, so "device" gives 0 and "features" gives
     * 14, and the when branches in fromJson depend on that numbering. Reordering this list without
     * renumbering the branches would put values into the wrong fields. The key "identity" fills
     * the constructor parameter sessionIdentity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device", "entitlements", "inSupportedLocation",
            "isSubscriber", "location", "sessionId", "experiments", "account", "profile", "partnerName",
            "preferredMaturityRating", "homeLocation", "portabilityLocation", "identity", "features")
    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(), "device")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, java.lang.String::class.java), emptySet(), "entitlements")
    /**
     * Looked up for the primitive boolean type and shared by inSupportedLocation and isSubscriber.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inSupportedLocation")
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "location")
    /**
     * Shared by sessionId and partnerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val listOfExperimentAdapter: JsonAdapter<List<Experiment>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Experiment::class.java), emptySet(), "experiments")
    /**
     * For this and the nullable adapters below, fromJson keeps whatever the adapter returns, null
     * included, with no unexpectedNull or missingProperty check.
     */
    private val nullableSessionAccountAdapter: JsonAdapter<SessionAccount?> = moshi.adapter(SessionAccount::class.java, emptySet(), "account")
    private val nullableSessionProfileAdapter: JsonAdapter<SessionProfile?> = moshi.adapter(SessionProfile::class.java, emptySet(), "profile")
    private val nullablePreferredMaturityRatingAdapter: JsonAdapter<PreferredMaturityRating?> = moshi.adapter(PreferredMaturityRating::class.java, emptySet(), "preferredMaturityRating")
    private val nullableHomeLocationAdapter: JsonAdapter<HomeLocation?> = moshi.adapter(HomeLocation::class.java, emptySet(), "homeLocation")
    private val nullablePortabilityAdapter: JsonAdapter<Portability?> = moshi.adapter(Portability::class.java, emptySet(), "portabilityLocation")
    private val nullableSessionIdentityAdapter: JsonAdapter<SessionIdentity?> = moshi.adapter(SessionIdentity::class.java, emptySet(), "sessionIdentity")
    private val nullableSessionFeaturesAdapter: JsonAdapter<SessionFeatures?> = moshi.adapter(SessionFeatures::class.java, emptySet(), "features")
    
    @Volatile
    private var constructorRef: Constructor<Session>? = null

    override fun fromJson(reader: JsonReader): Session {
            reader.beginObject()
            // Each field starts as null, so after the loop a null required field means its key
            // never appeared.
            var device: Device? = null
            var entitlements: List<String>? = null
            var inSupportedLocation: Boolean? = null
            var isSubscriber: Boolean? = null
            var location: Location? = null
            var sessionId: String? = null
            var experiments: List<Experiment>? = null
            var account: SessionAccount? = null
            var profile: SessionProfile? = null
            var partnerName: String? = null
            var preferredMaturityRating: PreferredMaturityRating? = null
            var homeLocation: HomeLocation? = null
            var portabilityLocation: Portability? = null
            var identity: SessionIdentity? = null
            var features: SessionFeatures? = null
            // A set bit i tells the synthetic constructor to use the default for parameter i. All
            // bits start set. Reading experiments clears bit 6 (0x40), and reading partnerName
            // clears bit 9 (0x200).
            var mask0 = -1
            // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // skipValue consumes the whole value, nested objects or arrays included,
                        // so the reader stays aligned on the next name.
                        reader.skipValue()
                    }
                    0 -> {
                        // A key that is present with a JSON null fails here with unexpectedNull. A
                        // key that is absent is reported after the loop with missingProperty.
                        device = deviceAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("device", "device", reader)
                    }
                    1 -> {
                        entitlements = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("entitlements", "entitlements", reader)
                    }
                    2 -> {
                        inSupportedLocation = booleanAdapter.fromJson(reader)
                                ?: throw JsonExceptions.unexpectedNull("inSupportedLocation", "inSupportedLocation", reader)
                    }
                    3 -> {
                        isSubscriber = booleanAdapter.fromJson(reader)
                                ?: throw JsonExceptions.unexpectedNull("isSubscriber", "isSubscriber", reader)
                    }
                    4 -> {
                        location = locationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("location", "location", reader)
                    }
                    5 -> {
                        sessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("sessionId", "sessionId", reader)
                    }
                    6 -> {
                        experiments = listOfExperimentAdapter.fromJson(reader)
                                ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                        // Clears bit 6, so the constructor receives the parsed list instead of its
                        // default.
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        account = nullableSessionAccountAdapter.fromJson(reader)
                    }
                    8 -> {
                        profile = nullableSessionProfileAdapter.fromJson(reader)
                    }
                    9 -> {
                        partnerName = stringAdapter.fromJson(reader)
                                ?: throw JsonExceptions.unexpectedNull("partnerName", "partnerName", reader)
                        // Clears bit 9 for partnerName. Together with bit 6, this is what the
                        // check after the loop compares against.
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                    10 -> {
                        preferredMaturityRating = nullablePreferredMaturityRatingAdapter.fromJson(reader)
                    }
                    11 -> {
                        homeLocation = nullableHomeLocationAdapter.fromJson(reader)
                    }
                    12 -> {
                        portabilityLocation = nullablePortabilityAdapter.fromJson(reader)
                    }
                    13 -> {
                        identity = nullableSessionIdentityAdapter.fromJson(reader)
                    }
                    14 -> {
                        features = nullableSessionFeaturesAdapter.fromJson(reader)
                    }
                }
            }
            // The object is closed before any missing-property check, so the whole object has been
            // consumed before an error is raised.
            reader.endObject()
            // 0xfffffdbf is -1 with bits 6 and 9 cleared, so this branch runs only when both
            // experiments and partnerName were read. That is why the casts of those two to
            // non-null types below cannot meet null. Example: JSON with experiments but no
            // partnerName leaves mask0 at 0xffffffbf, which does not match, so the reflective
            // branch runs.
            return if (mask0 == 0xfffffdbf.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                Session(
                        device = device ?: throw JsonExceptions.missingProperty("device", "device", reader),
                        entitlements = entitlements ?: throw JsonExceptions.missingProperty("entitlements", "entitlements", reader),
                        inSupportedLocation = inSupportedLocation ?: throw JsonExceptions.missingProperty("inSupportedLocation", "inSupportedLocation", reader),
                        isSubscriber = isSubscriber ?: throw JsonExceptions.missingProperty("isSubscriber", "isSubscriber", reader),
                        location = location ?: throw JsonExceptions.missingProperty("location", "location", reader),
                        sessionId = sessionId ?: throw JsonExceptions.missingProperty("sessionId", "sessionId", reader),
                        experiments = experiments as List<Experiment>,
                        account = account,
                        profile = profile,
                        partnerName = partnerName as String,
                        preferredMaturityRating = preferredMaturityRating,
                        homeLocation = homeLocation,
                        portabilityLocation = portabilityLocation,
                        sessionIdentity = identity,
                        features = features
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor = constructorRef ?: Session::class.java.getDeclaredConstructor(
                        Device::class.java, List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Location::class.java, String::class.java, List::class.java, SessionAccount::class.java,
                        SessionProfile::class.java, String::class.java, PreferredMaturityRating::class.java,
                        HomeLocation::class.java, Portability::class.java, SessionIdentity::class.java, SessionFeatures::class.java,
                        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Later calls reuse this and skip getDeclaredConstructor.
                    constructorRef = it
                }
                // The arguments follow the constructor's parameter order, then mask0, then null
                // for the marker parameter. A slot whose bit is still set gets null, for example
                // partnerName when it was absent, and the synthetic constructor replaces it with
                // the declared default. Required fields are still checked here and throw
                // missingProperty.
                localConstructor.newInstance(
                        device ?: throw JsonExceptions.missingProperty("device", "device", reader),
                        entitlements ?: throw JsonExceptions.missingProperty("entitlements", "entitlements", reader),
                        inSupportedLocation ?: throw JsonExceptions.missingProperty("inSupportedLocation", "inSupportedLocation", reader),
                        isSubscriber ?: throw JsonExceptions.missingProperty("isSubscriber", "isSubscriber", reader),
                        location ?: throw JsonExceptions.missingProperty("location", "location", reader),
                        sessionId ?: throw JsonExceptions.missingProperty("sessionId", "sessionId", reader),
                        experiments,
                        account,
                        profile,
                        partnerName,
                        preferredMaturityRating,
                        homeLocation,
                        portabilityLocation,
                        identity,
                        features,
                        mask0,
                        null
                )
            }
    }

    /**
     * Keys are written in a fixed order whatever order they were read in. Nullable fields go to
     * their adapters unchanged, and the writer's serializeNulls setting decides whether a
     * null-valued key appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Session?) {
        if (value_ == null) {
            // A null Session is not written as JSON null. NullChecks.throwNullPointer gets a
            // message that points callers to nullSafe(), and the method returns without touching
            // the writer.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("entitlements")
        listOfStringAdapter.toJson(writer, value_.entitlements)
        writer.name("inSupportedLocation")
        booleanAdapter.toJson(writer, value_.inSupportedLocation)
        writer.name("isSubscriber")
        booleanAdapter.toJson(writer, value_.isSubscriber)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("experiments")
        listOfExperimentAdapter.toJson(writer, value_.experiments)
        writer.name("account")
        nullableSessionAccountAdapter.toJson(writer, value_.account)
        writer.name("profile")
        nullableSessionProfileAdapter.toJson(writer, value_.profile)
        writer.name("partnerName")
        stringAdapter.toJson(writer, value_.partnerName)
        writer.name("preferredMaturityRating")
        nullablePreferredMaturityRatingAdapter.toJson(writer, value_.preferredMaturityRating)
        writer.name("homeLocation")
        nullableHomeLocationAdapter.toJson(writer, value_.homeLocation)
        writer.name("portabilityLocation")
        nullablePortabilityAdapter.toJson(writer, value_.portabilityLocation)
        // The output key is "identity" although the property is sessionIdentity, which matches
        // what fromJson reads at index 13, so written JSON reads back.
        writer.name("identity")
        nullableSessionIdentityAdapter.toJson(writer, value_.sessionIdentity)
        writer.name("features")
        nullableSessionFeaturesAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 29 is exactly the length of the name string.
        return buildString(29) {
            append("GeneratedJsonAdapter(Session)")
        }
    }
}
