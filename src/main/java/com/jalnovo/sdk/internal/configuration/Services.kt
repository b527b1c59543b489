/*
 * Holds one configuration object per SDK service and looks any of them up by name. Every
 * constructor parameter defaults to a newly built configuration of its own type, so a Services
 * built with some arguments left out still has a value for each property. getServiceConfiguration
 * matches the given string against the names of the class's declared fields, reads that field from
 * this instance, and returns it only when it is a ServiceConfiguration.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.HttpEnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.jalnovo.sdk.service.InvalidArgumentException
import unnamed.JsonClass

/**
 * The property names are also the lookup keys for getServiceConfiguration, so renaming a property
 * changes which string finds it.
 */
@JsonClass(generateAdapter = true)
data class Services(
    val account: AccountServiceConfiguration = AccountServiceConfiguration(),
    val adEngine: AdEngineServiceConfiguration = AdEngineServiceConfiguration(),
    val commerce: CommerceServiceConfiguration = CommerceServiceConfiguration(),
    val content: ContentServiceConfiguration = ContentServiceConfiguration(),
    val customerService: CustomerServiceConfiguration = CustomerServiceConfiguration(),
    val drm: DrmServiceConfiguration = DrmServiceConfiguration(),
    val entitlement: EntitlementServiceConfiguration = EntitlementServiceConfiguration(),
    val externalActivation: ExternalActivationServiceConfiguration = ExternalActivationServiceConfiguration(),
    val media: MediaServiceConfiguration = MediaServiceConfiguration(),
    val paywall: PaywallServiceConfiguration = PaywallServiceConfiguration(),
    val purchase: PurchaseServiceConfiguration = PurchaseServiceConfiguration(),
    val session: SessionServiceConfiguration = SessionServiceConfiguration(),
    val subscription: SubscriptionServiceConfiguration = SubscriptionServiceConfiguration(),
    val telemetry: TelemetryServiceConfiguration = TelemetryServiceConfiguration(),
    val token: TokenServiceConfiguration = TokenServiceConfiguration(),
    val socket: SocketsServiceConfiguration = SocketsServiceConfiguration(),
    val orchestration: OrchestrationServiceConfiguration = OrchestrationServiceConfiguration(),
    val connectionPairing: ConnectionPairingServiceConfiguration = ConnectionPairingServiceConfiguration(),
    val ripcut: RipcutServiceConfiguration = RipcutServiceConfiguration(),
    val flex: FlexServiceConfiguration = FlexServiceConfiguration(),
    val explore: ExploreServiceConfiguration = ExploreServiceConfiguration(),
    val qrcode: QRCodeServiceConfiguration = QRCodeServiceConfiguration(),
    val dictionary: DictionaryServiceConfiguration = DictionaryServiceConfiguration(),
    val dvr: DvrServiceConfiguration = DvrServiceConfiguration(),
    val eventEdge: EventEdgeConfiguration = EventEdgeConfiguration(),
    val httpEnvelope: HttpEnvelopeConfiguration = HttpEnvelopeConfiguration(),
    val weaponX: WeaponXConfiguration = WeaponXConfiguration(),
    val ump: UmpConfiguration = UmpConfiguration()
) {
    // The lookup uses the exact, case-sensitive field name. For example, "drm" returns the drm
    // property, while "DRM" or an unknown name throws InvalidArgumentException with code
    // bad.service.name.
    fun getServiceConfiguration(name: String): ServiceConfiguration {
        return Services::class.java.declaredFields
            .firstOrNull { it.name == name }
            ?.get(this) as? ServiceConfiguration
            ?: throw InvalidArgumentException.init("bad.service.name", "No ServiceConfiguration found for $name")
    }
}

/**
 * The name the configuration provider's callers use for [Services].
 */
typealias ServicesConfiguration = Services
