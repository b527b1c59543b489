/*
 * Converts the JSON object that holds the SDK's per-service configuration blocks to and from a
 * Services value, using Moshi. Each of the 28 keys in the options table is handled by its own
 * nested adapter, built once from the Moshi instance passed to the constructor. While reading,
 * every key that arrives with a non-null value clears one bit of a mask. The mask then decides
 * between calling the Services constructor directly and calling a reflective constructor that
 * takes the mask. Writing goes the other way, always emitting all 28 keys in the same order as the
 * options table.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.HttpEnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction, to fetch one adapter per configuration
 * type. The adapters and the constructor cache are then reused on every fromJson and toJson call.
 */
class ServicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Services>() {
    /**
     * The position of each key here is the number that selectName returns for it, the when-branch
     * that handles it, and the bit it clears in the mask. Key i maps to bit 2^i. Adding or
     * reordering a key therefore means changing the branch numbers, the bit values, the full-mask
     * constant and the constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account",
            "adEngine", "commerce", "content", "customerService", "drm",
            "entitlement", "externalActivation", "media", "paywall", "purchase",
            "session", "subscription", "telemetry", "token", "socket", "orchestration",
            "connectionPairing", "ripcut", "flex", "explore", "qrcode", "dictionary",
            "dvr", "eventEdge", "httpEnvelope", "weaponX", "ump")

    /**
     * Each adapter field is resolved with an empty annotation set, so Moshi supplies its plain
     * adapter for the declared type. The third argument is the JSON key the adapter serves, which
     * Moshi carries for labelling.
     */
    private val accountServiceConfigurationAdapter:
            JsonAdapter<AccountServiceConfiguration> =
            moshi.adapter(AccountServiceConfiguration::class.java, emptySet(), "account")

    private val adEngineServiceConfigurationAdapter:
            JsonAdapter<AdEngineServiceConfiguration> =
            moshi.adapter(AdEngineServiceConfiguration::class.java, emptySet(), "adEngine")

    private val commerceServiceConfigurationAdapter:
            JsonAdapter<CommerceServiceConfiguration> =
            moshi.adapter(CommerceServiceConfiguration::class.java, emptySet(), "commerce")

    private val contentServiceConfigurationAdapter:
            JsonAdapter<ContentServiceConfiguration> =
            moshi.adapter(ContentServiceConfiguration::class.java, emptySet(), "content")

    private val customerServiceConfigurationAdapter:
            JsonAdapter<CustomerServiceConfiguration> =
            moshi.adapter(CustomerServiceConfiguration::class.java, emptySet(), "customerService")

    private val drmServiceConfigurationAdapter:
            JsonAdapter<DrmServiceConfiguration> =
            moshi.adapter(DrmServiceConfiguration::class.java, emptySet(), "drm")

    private val entitlementServiceConfigurationAdapter:
            JsonAdapter<EntitlementServiceConfiguration> =
            moshi.adapter(EntitlementServiceConfiguration::class.java, emptySet(), "entitlement")

    private val externalActivationServiceConfigurationAdapter:
            JsonAdapter<ExternalActivationServiceConfiguration> =
            moshi.adapter(ExternalActivationServiceConfiguration::class.java, emptySet(), "externalActivation")

    private val mediaServiceConfigurationAdapter:
            JsonAdapter<MediaServiceConfiguration> =
            moshi.adapter(MediaServiceConfiguration::class.java, emptySet(), "media")

    private val paywallServiceConfigurationAdapter:
            JsonAdapter<PaywallServiceConfiguration> =
            moshi.adapter(PaywallServiceConfiguration::class.java, emptySet(), "paywall")

    private val purchaseServiceConfigurationAdapter:
            JsonAdapter<PurchaseServiceConfiguration> =
            moshi.adapter(PurchaseServiceConfiguration::class.java, emptySet(), "purchase")

    private val sessionServiceConfigurationAdapter:
            JsonAdapter<SessionServiceConfiguration> =
            moshi.adapter(SessionServiceConfiguration::class.java, emptySet(), "session")

    private val subscriptionServiceConfigurationAdapter:
            JsonAdapter<SubscriptionServiceConfiguration> =
            moshi.adapter(SubscriptionServiceConfiguration::class.java, emptySet(), "subscription")

    private val telemetryServiceConfigurationAdapter:
            JsonAdapter<TelemetryServiceConfiguration> =
            moshi.adapter(TelemetryServiceConfiguration::class.java, emptySet(), "telemetry")

    private val tokenServiceConfigurationAdapter:
            JsonAdapter<TokenServiceConfiguration> =
            moshi.adapter(TokenServiceConfiguration::class.java, emptySet(), "token")

    /**
     * The field name says "sockets", but the JSON key and the Services property are the singular
     * "socket".
     */
    private val socketsServiceConfigurationAdapter:
            JsonAdapter<SocketsServiceConfiguration> =
            moshi.adapter(SocketsServiceConfiguration::class.java, emptySet(), "socket")

    private val orchestrationServiceConfigurationAdapter:
            JsonAdapter<OrchestrationServiceConfiguration> =
            moshi.adapter(OrchestrationServiceConfiguration::class.java, emptySet(), "orchestration")

    private val connectionPairingServiceConfigurationAdapter:
            JsonAdapter<ConnectionPairingServiceConfiguration> =
            moshi.adapter(ConnectionPairingServiceConfiguration::class.java, emptySet(), "connectionPairing")

    private val ripcutServiceConfigurationAdapter:
            JsonAdapter<RipcutServiceConfiguration> =
            moshi.adapter(RipcutServiceConfiguration::class.java, emptySet(), "ripcut")

    private val flexServiceConfigurationAdapter:
            JsonAdapter<FlexServiceConfiguration> =
            moshi.adapter(FlexServiceConfiguration::class.java, emptySet(), "flex")

    private val exploreServiceConfigurationAdapter:
            JsonAdapter<ExploreServiceConfiguration> =
            moshi.adapter(ExploreServiceConfiguration::class.java, emptySet(), "explore")

    /**
     * The field is spelled qRCode, while the key and the Services property are the lowercase
     * "qrcode".
     */
    private val qRCodeServiceConfigurationAdapter:
            JsonAdapter<QRCodeServiceConfiguration> =
            moshi.adapter(QRCodeServiceConfiguration::class.java, emptySet(), "qrcode")

    private val dictionaryServiceConfigurationAdapter:
            JsonAdapter<DictionaryServiceConfiguration> =
            moshi.adapter(DictionaryServiceConfiguration::class.java, emptySet(), "dictionary")

    private val dvrServiceConfigurationAdapter:
            JsonAdapter<DvrServiceConfiguration> =
            moshi.adapter(DvrServiceConfiguration::class.java, emptySet(), "dvr")

    /**
     * EventEdgeConfiguration and HttpEnvelopeConfiguration come from the eventedge packages
     * imported above, unlike the other types, which share this package.
     */
    private val eventEdgeConfigurationAdapter:
            JsonAdapter<EventEdgeConfiguration> =
            moshi.adapter(EventEdgeConfiguration::class.java, emptySet(), "eventEdge")

    private val httpEnvelopeConfigurationAdapter:
            JsonAdapter<HttpEnvelopeConfiguration> =
            moshi.adapter(HttpEnvelopeConfiguration::class.java, emptySet(), "httpEnvelope")

    private val weaponXConfigurationAdapter:
            JsonAdapter<WeaponXConfiguration> =
            moshi.adapter(WeaponXConfiguration::class.java, emptySet(), "weaponX")

    /**
     * ump is the last key, index 27, so it owns the highest bit the mask uses, 134217728 (2^27).
     */
    private val umpConfigurationAdapter:
            JsonAdapter<UmpConfiguration> =
            moshi.adapter(UmpConfiguration::class.java, emptySet(), "ump")

    /**
     * This holds the reflective constructor once it has been looked up, so the lookup runs at most
     * once per adapter in the common case. Because it is volatile, a value stored by one thread is
     * seen by others. If two threads miss the cache at the same time, both look the constructor up
     * and each stores its own result.
     */
    @Volatile
    private var constructorRef: Constructor<Services>? = null

    /**
     * Reads one JSON object. Values for known keys are collected into locals, while unknown keys
     * are skipped. The first known key whose nested adapter yields null throws an exception. After
     * the object is closed, the mask chooses between the direct constructor, when all 28 keys were
     * seen, and the mask-taking constructor, when any key was missing.
     */
    override fun fromJson(reader: JsonReader): Services? {
        // The mask starts at -1, with all bits set. Each key read successfully clears its own bit,
        // so any bit still set after the loop marks a key that never appeared.
        var mask: Int = -1
        // Every local stays null until its key is read. The mask, not these nulls, records which
        // keys were present.
        var account: AccountServiceConfiguration? = null
        var adEngine: AdEngineServiceConfiguration? = null
        var commerce: CommerceServiceConfiguration? = null
        var content: ContentServiceConfiguration? = null
        var customerService: CustomerServiceConfiguration? = null
        var drm: DrmServiceConfiguration? = null
        var entitlement: EntitlementServiceConfiguration? = null
        var externalActivation: ExternalActivationServiceConfiguration? = null
        var media: MediaServiceConfiguration? = null
        var paywall: PaywallServiceConfiguration? = null
        var purchase: PurchaseServiceConfiguration? = null
        var session: SessionServiceConfiguration? = null
        var subscription: SubscriptionServiceConfiguration? = null
        var telemetry: TelemetryServiceConfiguration? = null
        var token: TokenServiceConfiguration? = null
        var socket: SocketsServiceConfiguration? = null
        var orchestration: OrchestrationServiceConfiguration? = null
        var connectionPairing: ConnectionPairingServiceConfiguration? = null
        var ripcut: RipcutServiceConfiguration? = null
        var flex: FlexServiceConfiguration? = null
        var explore: ExploreServiceConfiguration? = null
        var qrcode: QRCodeServiceConfiguration? = null
        var dictionary: DictionaryServiceConfiguration? = null
        var dvr: DvrServiceConfiguration? = null
        var eventEdge: EventEdgeConfiguration? = null
        var httpEnvelope: HttpEnvelopeConfiguration? = null
        var weaponX: WeaponXConfiguration? = null
        var ump: UmpConfiguration? = null
        // This consumes the opening brace. Input that is not an object fails here, before any key
        // is examined.
        reader.beginObject()
        // Keys are handled in whatever order the JSON gives them. If a key appears twice, the
        // later value replaces the earlier one, and its bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // selectName matches the next key against the options table and returns its index, or
            // -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // objects or arrays, are discarded. This keeps the reader positioned at the
                    // next key, and extra keys leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                // Every branch follows the same pattern: read the value with the nested adapter,
                // throw if the result is null, and otherwise clear the key's bit. A null value
                // therefore never leaves its bit cleared.
                0 -> {
                    account = accountServiceConfigurationAdapter.fromJson(reader)
                    if (account == null) {
                        // The key is given twice, as the property name and as the JSON name, along
                        // with the reader, to build the exception. The throw leaves the whole
                        // object unread past this point.
                        throw JsonExceptions.unexpectedNull("account", "account", reader)
                    } else {
                        // 1.inv() is all ones except bit 0. The AND clears only the bit for
                        // "account", index 0, and leaves the rest as they were.
                        mask = mask and 1.inv()
                    }
                }
                1 -> {
                    adEngine = adEngineServiceConfigurationAdapter.fromJson(reader)
                    if (adEngine == null) {
                        throw JsonExceptions.unexpectedNull("adEngine", "adEngine", reader)
                    } else {
                        mask = mask and 2.inv()
                    }
                }
                2 -> {
                    commerce = commerceServiceConfigurationAdapter.fromJson(reader)
                    if (commerce == null) {
                        throw JsonExceptions.unexpectedNull("commerce", "commerce", reader)
                    } else {
                        mask = mask and 4.inv()
                    }
                }
                3 -> {
                    content = contentServiceConfigurationAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonExceptions.unexpectedNull("content", "content", reader)
                    } else {
                        mask = mask and 8.inv()
                    }
                }
                4 -> {
                    customerService = customerServiceConfigurationAdapter.fromJson(reader)
                    if (customerService == null) {
                        throw JsonExceptions.unexpectedNull("customerService", "customerService", reader)
                    } else {
                        mask = mask and 16.inv()
                    }
                }
                5 -> {
                    drm = drmServiceConfigurationAdapter.fromJson(reader)
                    if (drm == null) {
                        throw JsonExceptions.unexpectedNull("drm", "drm", reader)
                    } else {
                        // drm has index 5, so its bit is 32 (2^5). Clearing it from a fresh mask
                        // of -1 gives -33.
                        mask = mask and 32.inv()
                    }
                }
                6 -> {
                    entitlement = entitlementServiceConfigurationAdapter.fromJson(reader)
                    if (entitlement == null) {
                        throw JsonExceptions.unexpectedNull("entitlement", "entitlement", reader)
                    } else {
                        mask = mask and 64.inv()
                    }
                }
                7 -> {
                    externalActivation = externalActivationServiceConfigurationAdapter.fromJson(reader)
                    if (externalActivation == null) {
                        throw JsonExceptions.unexpectedNull("externalActivation", "externalActivation", reader)
                    } else {
                        mask = mask and 128.inv()
                    }
                }
                8 -> {
                    media = mediaServiceConfigurationAdapter.fromJson(reader)
                    if (media == null) {
                        throw JsonExceptions.unexpectedNull("media", "media", reader)
                    } else {
                        mask = mask and 256.inv()
                    }
                }
                9 -> {
                    paywall = paywallServiceConfigurationAdapter.fromJson(reader)
                    if (paywall == null) {
                        throw JsonExceptions.unexpectedNull("paywall", "paywall", reader)
                    } else {
                        mask = mask and 512.inv()
                    }
                }
                10 -> {
                    purchase = purchaseServiceConfigurationAdapter.fromJson(reader)
                    if (purchase == null) {
                        throw JsonExceptions.unexpectedNull("purchase", "purchase", reader)
                    } else {
                        mask = mask and 1024.inv()
                    }
                }
                11 -> {
                    session = sessionServiceConfigurationAdapter.fromJson(reader)
                    if (session == null) {
                        throw JsonExceptions.unexpectedNull("session", "session", reader)
                    } else {
                        mask = mask and 2048.inv()
                    }
                }
                12 -> {
                    subscription = subscriptionServiceConfigurationAdapter.fromJson(reader)
                    if (subscription == null) {
                        throw JsonExceptions.unexpectedNull("subscription", "subscription", reader)
                    } else {
                        mask = mask and 4096.inv()
                    }
                }
                13 -> {
                    telemetry = telemetryServiceConfigurationAdapter.fromJson(reader)
                    if (telemetry == null) {
                        throw JsonExceptions.unexpectedNull("telemetry", "telemetry", reader)
                    } else {
                        mask = mask and 8192.inv()
                    }
                }
                14 -> {
                    token = tokenServiceConfigurationAdapter.fromJson(reader)
                    if (token == null) {
                        throw JsonExceptions.unexpectedNull("token", "token", reader)
                    } else {
                        mask = mask and 16384.inv()
                    }
                }
                15 -> {
                    socket = socketsServiceConfigurationAdapter.fromJson(reader)
                    if (socket == null) {
                        throw JsonExceptions.unexpectedNull("socket", "socket", reader)
                    } else {
                        mask = mask and 32768.inv()
                    }
                }
                16 -> {
                    orchestration = orchestrationServiceConfigurationAdapter.fromJson(reader)
                    if (orchestration == null) {
                        throw JsonExceptions.unexpectedNull("orchestration", "orchestration", reader)
                    } else {
                        // orchestration has index 16, so its bit is 65536 (2^16).
                        mask = mask and 65536.inv()
                    }
                }
                17 -> {
                    connectionPairing = connectionPairingServiceConfigurationAdapter.fromJson(reader)
                    if (connectionPairing == null) {
                        throw JsonExceptions.unexpectedNull("connectionPairing", "connectionPairing", reader)
                    } else {
                        mask = mask and 131072.inv()
                    }
                }
                18 -> {
                    ripcut = ripcutServiceConfigurationAdapter.fromJson(reader)
                    if (ripcut == null) {
                        throw JsonExceptions.unexpectedNull("ripcut", "ripcut", reader)
                    } else {
                        mask = mask and 262144.inv()
                    }
                }
                19 -> {
                    flex = flexServiceConfigurationAdapter.fromJson(reader)
                    if (flex == null) {
                        throw JsonExceptions.unexpectedNull("flex", "flex", reader)
                    } else {
                        mask = mask and 524288.inv()
                    }
                }
                20 -> {
                    explore = exploreServiceConfigurationAdapter.fromJson(reader)
                    if (explore == null) {
                        throw JsonExceptions.unexpectedNull("explore", "explore", reader)
                    } else {
                        mask = mask and 1048576.inv()
                    }
                }
                21 -> {
                    qrcode = qRCodeServiceConfigurationAdapter.fromJson(reader)
                    if (qrcode == null) {
                        throw JsonExceptions.unexpectedNull("qrcode", "qrcode", reader)
                    } else {
                        mask = mask and 2097152.inv()
                    }
                }
                22 -> {
                    dictionary = dictionaryServiceConfigurationAdapter.fromJson(reader)
                    if (dictionary == null) {
                        throw JsonExceptions.unexpectedNull("dictionary", "dictionary", reader)
                    } else {
                        mask = mask and 4194304.inv()
                    }
                }
                23 -> {
                    dvr = dvrServiceConfigurationAdapter.fromJson(reader)
                    if (dvr == null) {
                        throw JsonExceptions.unexpectedNull("dvr", "dvr", reader)
                    } else {
                        mask = mask and 8388608.inv()
                    }
                }
                24 -> {
                    eventEdge = eventEdgeConfigurationAdapter.fromJson(reader)
                    if (eventEdge == null) {
                        throw JsonExceptions.unexpectedNull("eventEdge", "eventEdge", reader)
                    } else {
                        mask = mask and 16777216.inv()
                    }
                }
                25 -> {
                    httpEnvelope = httpEnvelopeConfigurationAdapter.fromJson(reader)
                    if (httpEnvelope == null) {
                        throw JsonExceptions.unexpectedNull("httpEnvelope", "httpEnvelope", reader)
                    } else {
                        mask = mask and 33554432.inv()
                    }
                }
                26 -> {
                    weaponX = weaponXConfigurationAdapter.fromJson(reader)
                    if (weaponX == null) {
                        throw JsonExceptions.unexpectedNull("weaponX", "weaponX", reader)
                    } else {
                        mask = mask and 67108864.inv()
                    }
                }
                27 -> {
                    ump = umpConfigurationAdapter.fromJson(reader)
                    if (ump == null) {
                        throw JsonExceptions.unexpectedNull("ump", "ump", reader)
                    } else {
                        // For ump, index 27, the cleared bit is 134217728 (2^27). Once it and bits
                        // 0 through 26 are all cleared, the mask reaches the constant tested after
                        // the loop.
                        mask = mask and 134217728.inv()
                    }
                }
            }
        }
        // This consumes the closing brace, which is required before a value is built. A reader
        // left inside the object would break any caller that goes on reading.
        reader.endObject()
        // -268435456 is -1 with the low 28 bits cleared, equal to 0xF0000000. The four top bits
        // are never touched, so this equality holds only when every one of the 28 keys was read
        // with a non-null value.
        if (mask == -268435456) {
            // Reaching this branch means every key cleared its bit, and a bit is cleared only
            // after its null check, so every local is non-null here.
            return Services(
                account = account!!,
                adEngine = adEngine!!,
                commerce = commerce!!,
                content = content!!,
                customerService = customerService!!,
                drm = drm!!,
                entitlement = entitlement!!,
                externalActivation = externalActivation!!,
                media = media!!,
                paywall = paywall!!,
                purchase = purchase!!,
                session = session!!,
                subscription = subscription!!,
                telemetry = telemetry!!,
                token = token!!,
                socket = socket!!,
                orchestration = orchestration!!,
                connectionPairing = connectionPairing!!,
                ripcut = ripcut!!,
                flex = flex!!,
                explore = explore!!,
                qrcode = qrcode!!,
                dictionary = dictionary!!,
                dvr = dvr!!,
                eventEdge = eventEdge!!,
                httpEnvelope = httpEnvelope!!,
                weaponX = weaponX!!,
                ump = ump!!
            )
        } else {
            // When any key is missing, construction goes through reflection instead. For example,
            // if only "account" was absent, the mask is -268435456 | 1 = -268435455, with bit 0
            // still set.
            var ctor: Constructor<Services>? = this.constructorRef
            if (ctor == null) {
                // The lookup asks for the 28 configuration types in options order, then a
                // primitive Int for the mask and JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER as a
                // final parameter type. Kotlin gives constructors with default arguments this
                // shape, where a set bit means that parameter takes its default. If Services has
                // no such constructor, getDeclaredConstructor throws NoSuchMethodException.
                ctor = Services::class.java.getDeclaredConstructor(
                        AccountServiceConfiguration::class.java,
                        AdEngineServiceConfiguration::class.java,
                        CommerceServiceConfiguration::class.java,
                        ContentServiceConfiguration::class.java,
                        CustomerServiceConfiguration::class.java,
                        DrmServiceConfiguration::class.java,
                        EntitlementServiceConfiguration::class.java,
                        ExternalActivationServiceConfiguration::class.java,
                        MediaServiceConfiguration::class.java,
                        PaywallServiceConfiguration::class.java,
                        PurchaseServiceConfiguration::class.java,
                        SessionServiceConfiguration::class.java,
                        SubscriptionServiceConfiguration::class.java,
                        TelemetryServiceConfiguration::class.java,
                        TokenServiceConfiguration::class.java,
                        SocketsServiceConfiguration::class.java,
                        OrchestrationServiceConfiguration::class.java,
                        ConnectionPairingServiceConfiguration::class.java,
                        RipcutServiceConfiguration::class.java,
                        FlexServiceConfiguration::class.java,
                        ExploreServiceConfiguration::class.java,
                        QRCodeServiceConfiguration::class.java,
                        DictionaryServiceConfiguration::class.java,
                        DvrServiceConfiguration::class.java,
                        EventEdgeConfiguration::class.java,
                        HttpEnvelopeConfiguration::class.java,
                        WeaponXConfiguration::class.java,
                        UmpConfiguration::class.java,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                // The constructor is cached only after the lookup succeeds. A failed lookup stores
                // nothing, so the next call tries again.
                this.constructorRef = ctor
            }
            // Arguments are passed in the same order as the parameter types above. Absent keys
            // arrive as null, the mask follows at position 28, and a null fills the final marker
            // slot at position 29.
            return ctor.newInstance(
                    account, // 0
                    adEngine, // 1
                    commerce, // 2
                    content, // 3
                    customerService, // 4
                    drm, // 5
                    entitlement, // 6
                    externalActivation, // 7
                    media, // 8
                    paywall, // 9
                    purchase, // 10
                    session, // 11
                    subscription, // 12
                    telemetry, // 13
                    token, // 14
                    socket, // 15
                    orchestration, // 16
                    connectionPairing, // 17
                    ripcut, // 18
                    flex, // 19
                    explore, // 20
                    qrcode, // 21
                    dictionary, // 22
                    dvr, // 23
                    eventEdge, // 24
                    httpEnvelope, // 25
                    weaponX, // 26
                    ump, // 27
                    mask, // 28
                    null // 29
                    )
        }
    }

    /**
     * Writes the value as one object containing all 28 keys, each delegated to its nested adapter.
     * Nothing is skipped, and the key order matches the options table.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Services?
    ) {
        // A null value is rejected, not written as JSON null. The message points callers to
        // nullSafe() when they need nullable writes.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            // The return ends the method on this path, so the code below can use value_ as
            // non-null.
            return
        }
        // The object opened here is closed only after every key has been written.
        writer.beginObject()
        // Each name call is paired with a write of its value by the matching adapter. The name
        // strings must stay the same as those in the options table, or fromJson would skip them on
        // a round trip.
        writer.name("account")
        accountServiceConfigurationAdapter.toJson(writer, value_.account)
        writer.name("adEngine")
        adEngineServiceConfigurationAdapter.toJson(writer, value_.adEngine)
        writer.name("commerce")
        commerceServiceConfigurationAdapter.toJson(writer, value_.commerce)
        writer.name("content")
        contentServiceConfigurationAdapter.toJson(writer, value_.content)
        writer.name("customerService")
        customerServiceConfigurationAdapter.toJson(writer, value_.customerService)
        writer.name("drm")
        drmServiceConfigurationAdapter.toJson(writer, value_.drm)
        writer.name("entitlement")
        entitlementServiceConfigurationAdapter.toJson(writer, value_.entitlement)
        writer.name("externalActivation")
        externalActivationServiceConfigurationAdapter.toJson(writer, value_.externalActivation)
        writer.name("media")
        mediaServiceConfigurationAdapter.toJson(writer, value_.media)
        writer.name("paywall")
        paywallServiceConfigurationAdapter.toJson(writer, value_.paywall)
        writer.name("purchase")
        purchaseServiceConfigurationAdapter.toJson(writer, value_.purchase)
        writer.name("session")
        sessionServiceConfigurationAdapter.toJson(writer, value_.session)
        writer.name("subscription")
        subscriptionServiceConfigurationAdapter.toJson(writer, value_.subscription)
        writer.name("telemetry")
        telemetryServiceConfigurationAdapter.toJson(writer, value_.telemetry)
        writer.name("token")
        tokenServiceConfigurationAdapter.toJson(writer, value_.token)
        // The key written here is "socket", matching the options entry, even though the adapter
        // field's name says "sockets".
        writer.name("socket")
        socketsServiceConfigurationAdapter.toJson(writer, value_.socket)
        writer.name("orchestration")
        orchestrationServiceConfigurationAdapter.toJson(writer, value_.orchestration)
        writer.name("connectionPairing")
        connectionPairingServiceConfigurationAdapter.toJson(writer, value_.connectionPairing)
        writer.name("ripcut")
        ripcutServiceConfigurationAdapter.toJson(writer, value_.ripcut)
        writer.name("flex")
        flexServiceConfigurationAdapter.toJson(writer, value_.flex)
        writer.name("explore")
        exploreServiceConfigurationAdapter.toJson(writer, value_.explore)
        writer.name("qrcode")
        qRCodeServiceConfigurationAdapter.toJson(writer, value_.qrcode)
        writer.name("dictionary")
        dictionaryServiceConfigurationAdapter.toJson(writer, value_.dictionary)
        writer.name("dvr")
        dvrServiceConfigurationAdapter.toJson(writer, value_.dvr)
        writer.name("eventEdge")
        eventEdgeConfigurationAdapter.toJson(writer, value_.eventEdge)
        writer.name("httpEnvelope")
        httpEnvelopeConfigurationAdapter.toJson(writer, value_.httpEnvelope)
        writer.name("weaponX")
        weaponXConfigurationAdapter.toJson(writer, value_.weaponX)
        writer.name("ump")
        // ump is written last, mirroring its final place in the options table.
        umpConfigurationAdapter.toJson(writer, value_.ump)
        // This closes the object. An exception thrown by any nested adapter above leaves the
        // writer in the middle of the object.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, for use in logs and debugging.
     */
    override fun toString(): String {
        // The initial capacity is 30 because "GeneratedJsonAdapter(" has 21 characters, "Services"
        // has 8 and ")" has 1, so the builder never has to grow.
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("Services")
                .append(')').toString()
    }
}
