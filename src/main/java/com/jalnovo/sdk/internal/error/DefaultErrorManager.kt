/*
 * Turns a ServiceException into the names of the error cases it matches, drawing cases from two
 * places: a cache of cases pushed through exceptionsUpdateNotifier, and a fixed, ordered built-in
 * sequence. The init block subscribes to the notifier so that each pushed list replaces the cache
 * through refreshCache. getCachedMatchingCases then joins a snapshot of that cache with the
 * built-in sequence or one the caller gives. It keeps every case whose isInstance accepts the
 * exception and turns each into a name through mapToName. The cache is the only mutable state, and
 * the @Synchronized methods share the instance lock that guards it.
 */
package com.jalnovo.sdk.internal.error

import android.annotation.SuppressLint

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.exception.CommonPropertiesEmptyException
import com.jalnovo.sdk.service.ForbiddenException
import com.jalnovo.sdk.service.InvalidRequestException
import com.jalnovo.sdk.service.NetworkConnectionException
import com.jalnovo.sdk.service.ServerErrorException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.jalnovo.sdk.service.ServiceRequestException

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Provider

import unnamed.SchedulerProvider

/**
 * The subscribe call in init discards the Disposable it returns, and this annotation silences the
 * lint check that warns about unused results.
 */
@SuppressLint("CheckResult")
class DefaultErrorManager(
    private val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<out LogDispatcher>,
    exceptionsUpdateNotifier: PublishSubject<List<ServiceExceptionCaseMatch>>,
) : ErrorManager {

    /**
     * Holds the last list pushed through the notifier and is empty until the first push. It is
     * changed only inside refreshCache and read only as a copy in getCachedMatchingCases, both
     * under the instance lock, so a reader never copies a half-cleared list.
     */
    private val configErrorCasesCache = mutableListOf<ServiceExceptionCaseMatch>()

    /**
     * Each list pushed through the notifier reaches refreshCache as a side effect of doOnNext.
     * Nothing runs until something subscribes, which the init block below does.
     */
    private val errorCaseObservable: Observable<List<ServiceExceptionCaseMatch>> = exceptionsUpdateNotifier
        .doOnNext(::refreshCache)

    /**
     * This block has to follow configErrorCasesCache and errorCaseObservable, because Kotlin runs
     * property initializers and init blocks in textual order and an emission reaching refreshCache
     * needs the list to exist. The success consumer is empty because the work already happens in
     * doOnNext, and nothing here ever disposes the subscription.
     */
    init {
        // Keeps the configured error cases in the cache; failures are only logged.
        errorCaseObservable
            .subscribeOn(SchedulerProvider.background())
            .subscribe({ }, {
                // A fresh dispatcher is taken from the provider for each error. Under RxJava rules
                // an error ends the subscription, so lists pushed after it no longer reach the
                // cache.
                transactionProvider.get().f(it)
            })
    }

    /**
     * Kept as its own field so that mapToName can recognise this case by name, and the same object
     * is placed in cases. It must be declared before cases, because cases reads it while being
     * initialized.
     */
    private val unsupportedFeatureCaseMatch =
        ServiceExceptionCaseMatch("unsupportedFeature", "client.unsupported-feature")

    /**
     * Built-in cases, evaluated in this order after any cached ones. Every case that accepts the
     * exception contributes a name, so the order fixes only the order of the names. The same code
     * is listed under more than one name: invalid.payment.method.id appears under
     * invalidPaymentMethod and invalidData, and invalid.card.security.code under invalidData and
     * invalidSecurityCode. userProfileNotFound is declared twice with different codes.
     * networkConnectionError compares the exact class, so a subclass of NetworkConnectionException
     * does not match it. Near the end, five entries use companion predicates instead of codes.
     */
    private val cases = sequenceOf(
        ServiceExceptionCaseMatch("upgradeRequired", "platform.client.upgrade.required"),
        ServiceExceptionCaseMatch("websocketNotIdle", "websocket.not.idle"),
        ServiceExceptionCaseMatch(
            "authorizationInvalidated", listOf(
                ServiceError("access-token.invalid", "auth.expired"),
                ServiceError("access-token.invalid", "auth.invalidated")
            )
        ),
        ServiceExceptionCaseMatch("accountCreateFailed", "account.create.failed"),
        ServiceExceptionCaseMatch("accountArchived", "account.archived"),
        ServiceExceptionCaseMatch("accountLoginFailed", "account.login.failed"),
        ServiceExceptionCaseMatch("accountProfileCreateFailed", "account.profile.create.failed"),
        ServiceExceptionCaseMatch("accountProfileSwitchFailed", "account.profile.switch.failed"),
        ServiceExceptionCaseMatch("accountsByEmailReadFailed", "accounts.by.email.read.failed"),
        ServiceExceptionCaseMatch("accountBlocked", "account.blocked"),
        ServiceExceptionCaseMatch(
            "authenticationExpired",
            listOf(
                invalidGrantExpiredToken,
                invalidGrantExpiredTokenGraphQl,
                graphQlGrantInvalidError
            )
        ),
        ServiceExceptionCaseMatch(
            "tokenServiceBadRequest",
            listOf(
                graphQlTokenServiceUnknownFailure,
                graphQlTokenServiceInvalidRequest
            )
        ),
        ServiceExceptionCaseMatch("authenticationRequired", "sdk.authorization.required"),
        ServiceExceptionCaseMatch(
            "locationNotAllowed",
            listOf(
                ServiceError("unauthorized_client", "unknown-location"),
                ServiceError("unauthorized_client", "unreliable-location"),
                ServiceError("unauthorized_client", "forbidden-location"),
                ServiceError("token.service.unauthorized.client"),
                ServiceError("idp.error.registration.country-not-allowed")
            )
        ),
        ServiceExceptionCaseMatch("locationAcquisitionError", "faulty-geoprovider"),
        ServiceExceptionCaseMatch("networkConnectionError", customPredicate = {
            it::class.java == NetworkConnectionException::class.java
        }),
        ServiceExceptionCaseMatch("loginRequired", "login.required"),
        ServiceExceptionCaseMatch("blackout", "blackout"),
        ServiceExceptionCaseMatch("notEntitled", "not-entitled"),
        ServiceExceptionCaseMatch("kidsModeEnabled", "kids-mode-enabled"),
        ServiceExceptionCaseMatch("deviceFailureProfileWsCall", "device.failure.profile.ws-call"),
        ServiceExceptionCaseMatch("deviceIdInvalid", "device.error.device.id.invalid"),
        ServiceExceptionCaseMatch("parentalControlsRestricted", "parental-controls-restricted"),
        ServiceExceptionCaseMatch("streamConcurrencyViolation", "stream-concurrency-violation"),
        ServiceExceptionCaseMatch("offlineLicenseExpired", "offline-license-expired"),
        ServiceExceptionCaseMatch(
            "mediaUnavailable",
            setOf(
                "media.not-playable",
                "media.missing",
                "channel.not-found",
                "channel.no-airing"
            )
        ),
        ServiceExceptionCaseMatch(
            "invalidToken",
            setOf(
                "payload.id-token.invalid",
                "authorization.jwt.invalid",
                "authorization.token.invalid",
                "payload.id-token.validation.failed"
            )
        ),
        ServiceExceptionCaseMatch(
            "keyNotFound",
            setOf(
                "key.not-found",
                "content-key.not-found"
            )
        ),
        ServiceExceptionCaseMatch(
            "attributeValidation",
            setOf(
                "idp.error.payload.fields.incorrect",
                "payload.fields.incorrect"
            )
        ),
        ServiceExceptionCaseMatch(
            "accountNotFound",
            setOf(
                "account.not.found",
                "account.get.failed",
            )
        ),
        ServiceExceptionCaseMatch(
            "linkSubscriptionPartialError",
            setOf(
                "copy.failure",
                "copy.limit.reached",
            )
        ),
        ServiceExceptionCaseMatch(
            "invalidCredentials",
            setOf("idp.error.identity.bad-credentials")
        ),
        ServiceExceptionCaseMatch(
            "authenticationBlocked",
            setOf("idp.error.identity.blocked")
        ),
        ServiceExceptionCaseMatch(
            "invalidEmail",
            setOf("idp.error.identity.invalid-email-update", "idp.error.params.invalid-email")
        ),
        ServiceExceptionCaseMatch(
            "invalidAmrClaim",
            "idp.error.auth.invalid-amr-claim"
        ),
        ServiceExceptionCaseMatch(
            "rateLimited",
            setOf("idp.error.auth.otp.throttled", "idp.error.auth.pre-auth.throttled")
        ),
        ServiceExceptionCaseMatch(
            "invalidPasscode",
            "idp.error.otp.invalid-passcode"
        ),
        ServiceExceptionCaseMatch(
            "invalidPassword",
            "idp.error.password.enhanced.invalid-value"
        ),
        ServiceExceptionCaseMatch(
            "resetTokenAlreadyUsed",
            "idp.error.reset-token.already-used"
        ),
        ServiceExceptionCaseMatch(
            "tokenInvalid",
            "idp.error.reset-token.invalid"
        ),
        ServiceExceptionCaseMatch(
            "activationFailed",
            "activation.failed"
        ),
        ServiceExceptionCaseMatch(
            "retryFailed",
            "activation.failed.permanently"
        ),
        ServiceExceptionCaseMatch(
            "configurationNotFound",
            "configuration.not.found"
        ),
        ServiceExceptionCaseMatch(
            "userProfileNotFound",
            setOf("account.profile.not.found", "profile.lookup.id.failed")
        ),
        ServiceExceptionCaseMatch(
            "profileRetrievalError",
            "account.profile.read.failed"
        ),
        ServiceExceptionCaseMatch(
            "userProfileUpdateFailed",
            "profile.update.failed"
        ),
        ServiceExceptionCaseMatch(
            "maximumProfilesReached",
            "account.profiles.max.exceeded"
        ),
        ServiceExceptionCaseMatch(
            "userProfileDeleteFailed",
            "account.profile.delete.failed"
        ),
        ServiceExceptionCaseMatch(
            "profilePinMissing",
            setOf("account.profile.pin.missing", "pin-missing")
        ),
        ServiceExceptionCaseMatch(
            "profilePinInvalid",
            "account.profile.pin.invalid"
        ),
        ServiceExceptionCaseMatch(
            "profilePinUpdateFailed",
            "account.profile.pin.update.failed"
        ),
        ServiceExceptionCaseMatch(
            "profilePinNotEligible",
            "account.profile.pin.not-eligible"
        ),
        ServiceExceptionCaseMatch(
            "pinExpired",
            "pin-expired"
        ),
        ServiceExceptionCaseMatch(
            "userProfileNotFound",
            "profile-missing"
        ),
        ServiceExceptionCaseMatch(
            "ageNotVerified",
            "age-not-verified"
        ),
        ServiceExceptionCaseMatch(
            "profilePinDeleteFailed",
            "account.profile.pin.delete.failed"
        ),
        ServiceExceptionCaseMatch(
            "attributeUpdateFailed",
            "idp.error.attributes.update.failed"
        ),
        ServiceExceptionCaseMatch(
            "authorizationExpired",
            "access-token.expired"
        ),
        ServiceExceptionCaseMatch(
            "downloadLimitReached",
            listOf(
                ServiceError("not-permitted-offline", "download-limit-reached"),
                ServiceError("not-permitted-renewal", "download-limit-reached")
            )
        ),
        ServiceExceptionCaseMatch(
            "licenseDownloadLimitReached",
            listOf(
                ServiceError("not-permitted-offline", "license-download-limit-reached"),
                ServiceError("not-permitted-renewal", "license-download-limit-reached")
            )
        ),
        ServiceExceptionCaseMatch(
            "fraudDetectionViolation",
            listOf(
                ServiceError("not-permitted-offline", "fraud-access-revoked"),
                ServiceError("not-permitted-renewal", "fraud-access-revoked")
            )
        ),
        ServiceExceptionCaseMatch(
            "identityNotFound",
            "idp.error.identity.not-found"
        ),
        ServiceExceptionCaseMatch(
            "accountIdMissing",
            "account-id.missing"
        ),
        ServiceExceptionCaseMatch(
            "thumbnailsNotAvailable",
            "thumbnails-unavailable"
        ),
        ServiceExceptionCaseMatch(
            "orderProductBlocked",
            "order.product.blocked"
        ),
        ServiceExceptionCaseMatch(
            "orderCountryInvalid",
            "order.bin.country.invalid"
        ),
        ServiceExceptionCaseMatch(
            "orderStandaloneExceedsBundle",
            "order.standalone.exceeds.bundle"
        ),
        ServiceExceptionCaseMatch(
            "orderFraud",
            "order.ft.fraud"
        ),
        ServiceExceptionCaseMatch(
            "orderPaymentDeclined",
            "order.failed"
        ),
        ServiceExceptionCaseMatch(
            "orderTimeout",
            "order.timeout"
        ),
        ServiceExceptionCaseMatch(
            "orderQueryTimeout",
            "order.query.timeout"
        ),
        ServiceExceptionCaseMatch(
            "invalidPaymentMethod",
            "invalid.payment.method.id"
        ),
        ServiceExceptionCaseMatch(
            "paymentMethodNotFound",
            "payment-method.not-found"
        ),
        ServiceExceptionCaseMatch(
            "unpriceableOrderError",
            setOf(
                "unpriceable.order",
                "price.order.101",
                "price.order.102",
                "price.order.103",
                "price.order.104",
                "price.order.110",
                "price.order.111",
                "price.order.112",
                "price.order.113",
                "price.order.116",
                "price.order.117",
                "price.order.118"
            )
        ),
        ServiceExceptionCaseMatch(
            "invalidRedemptionCode",
            "redemption.redeem.invalid.redemptionCode"
        ),
        ServiceExceptionCaseMatch(
            "productBlocked",
            "redemption.redeem.product.blocked"
        ),
        ServiceExceptionCaseMatch(
            "requestBlocked",
            "request.blocked"
        ),
        ServiceExceptionCaseMatch(
            "requestTemporarilyBlocked",
            "forbidden"
        ),
        ServiceExceptionCaseMatch(
            "temporarilyThrottled",
            setOf(
                "throttled",
                "idp.failure.datastore.throttling-exception"
            )
        ),
        ServiceExceptionCaseMatch(
            "invalidData",
            listOf(
                ServiceError("invalid.payment.method.id"),
                ServiceError("invalid.card.security.code"),
                ServiceError("invalid.subscription.count")
            )
        ),
        ServiceExceptionCaseMatch(
            "cardUpdateRejected",
            listOf(ServiceError("request.rejected"))
        ),
        ServiceExceptionCaseMatch(
            "invalidPaymentInformation",
            "invalid.payment.information"
        ),
        ServiceExceptionCaseMatch(
            "invalidOrderId",
            "invalid.order.id"
        ),
        ServiceExceptionCaseMatch(
            "downgrade",
            setOf(
                "security-level.insufficient",
                "downgrade"
            )
        ),
        ServiceExceptionCaseMatch(
            "rejected",
            "rejected"
        ),
        ServiceExceptionCaseMatch(
            "licenseUnretrievable",
            "license-unretrievable"
        ),
        ServiceExceptionCaseMatch(
            "profileCreateFailed",
            "profile.create.failed"
        ),
        ServiceExceptionCaseMatch(
            "profilePinRetrievalFailed",
            "account.profile.pin.get.failed"
        ),
        ServiceExceptionCaseMatch(
            "resourceDBUnknownError",
            "resource.db.unknown.error"
        ),
        ServiceExceptionCaseMatch(
            "accountSecurityFlagged",
            "account.security-flagged"
        ),
        ServiceExceptionCaseMatch(
            "accountVerificationRequired",
            setOf("account.verification.required", "idp.error.identity.verification.required")
        ),
        ServiceExceptionCaseMatch(
            "marketingPreferenceUpdateFailed",
            "idp.error.marketing.update.failed"
        ),
        ServiceExceptionCaseMatch(
            "documentsRetrievalFailed",
            "documents.retrieval.failure"
        ),
        ServiceExceptionCaseMatch(
            "invalidPreAuthToken",
            "idp.error.pre-auth.invalid-token"
        ),
        ServiceExceptionCaseMatch(
            "invalidSecurityCode",
            "invalid.card.security.code"
        ),
        ServiceExceptionCaseMatch(
            "invalidCampaign",
            listOf(
                ServiceError("invalid.campaign"),
                ServiceError("invalid.order.campaigns.count")
            )
        ),
        ServiceExceptionCaseMatch(
            "invalidVoucher",
            "invalid.voucher"
        ),
        ServiceExceptionCaseMatch(
            "invalidOrder",
            "invalid.line.items.count"
        ),
        ServiceExceptionCaseMatch(
            "invalidAuthenticationUrl",
            "invalid.sca.return.url"
        ),
        ServiceExceptionCaseMatch(
            "preflightNotConfigured",
            "preflight.not.configured"
        ),
        ServiceExceptionCaseMatch(
            "identityAlreadyUsed",
            "identity.already.used",
        ),
        ServiceExceptionCaseMatch(
            "accountNotEligibleAdTier",
            "account.ad-tier.not-eligible"
        ),
        ServiceExceptionCaseMatch(
            "partnerNotSupported",
            "graph.local.partner.not-supported"
        ),
        ServiceExceptionCaseMatch(
            "actionGrantRejected",
            "account.error.action-grant.invalid"
        ),
        ServiceExceptionCaseMatch(
            "actionGrantRequired",
            "account.error.action-grant.required"
        ),
        ServiceExceptionCaseMatch(
            "profileCreationProtected",
            "account.profile.creation.protected"
        ),
        ServiceExceptionCaseMatch(
            "activationTokenExpired",
            "token.expired"
        ),
        ServiceExceptionCaseMatch(
            "activationBadRequest",
            "token.invalid"
        ),
        ServiceExceptionCaseMatch(
            "activationForbidden",
            setOf("linked.elsewhere", "token.forbidden")
        ),
        ServiceExceptionCaseMatch(
            "bundleForbidden",
            "expected.subscriptions.not.found"
        ),
        ServiceExceptionCaseMatch(
            "subscriptionNotFound",
            "subscription.not.found"
        ),
        ServiceExceptionCaseMatch(
            "mediaPostRequestMisconfigured",
            "media.post.request.misconfigured"
        ),
        ServiceExceptionCaseMatch(
            "mediaPbsGenerationFailed",
            "media.pbs.generation.failed"
        ),
        ServiceExceptionCaseMatch(
            "downloadReorderInProgress",
            "download.reorder.in.progress"
        ),
        ServiceExceptionCaseMatch(
            "passwordRequired",
            setOf("password.required", "idp.error.password.invalid-value")
        ),
        ServiceExceptionCaseMatch(
            "missingCommonHeaders",
            "missing.common.headers"
        ),
        ServiceExceptionCaseMatch(
            "mediaExperienceContextBodyInvalid",
            "experience.context.body-invalid"
        ),
        ServiceExceptionCaseMatch(
            "ageNotVerifiedKr",
            "age-not-verified-kr"
        ),
        ServiceExceptionCaseMatch(
            "offDeviceActionGrantInvalid",
            "device.error.invalid.action.grant"
        ),
        ServiceExceptionCaseMatch(
            "offDeviceGrantInvalid",
            "device.error.offdevicegrant.invalid"
        ),
        ServiceExceptionCaseMatch(
            "offDeviceMissingActionGrant",
            "device.error.missing.action.grant"
        ),
        ServiceExceptionCaseMatch(
            "offDeviceMissingRedemptionFlow",
            "device.error.missing.redemption.flow"
        ),
        ServiceExceptionCaseMatch(
            "licensePlateNotFound",
            "device.error.license.not.found"
        ),
        ServiceExceptionCaseMatch(
            "identityAlreadyExists",
            "idp.error.identity.already-exists"
        ),
        unsupportedFeatureCaseMatch,
        ServiceExceptionCaseMatch(
            "deviceFailureProfileCreation",
            "device.failure.profile.creation"
        ),
        ServiceExceptionCaseMatch(
            "resourceTimedOut",
            "resource.db.timeout.error"
        ),
        ServiceExceptionCaseMatch(
            "identityPasswordResetRequired",
            "idp.error.identity.password-reset-required"
        ),
        ServiceExceptionCaseMatch(
            "selfAccountHasActiveD2cSubscription",
            "self.account.has_active_d2c_subscription"
        ),
        ServiceExceptionCaseMatch(
            "selfAccountNotActive",
            "self.account.not_active"
        ),
        ServiceExceptionCaseMatch(
            "selfAccountNotFound",
            "self.account.not_found"
        ),
        ServiceExceptionCaseMatch(
            "selfRequestDuplicate",
            "self.request.duplicate"
        ),
        ServiceExceptionCaseMatch(
            "accountResolutionError",
            "account.resolution.failure"
        ),
        ServiceExceptionCaseMatch(
            "clientIdNotFound",
            "payload.client-id.not.found"
        ),
        ServiceExceptionCaseMatch(
            "huluServiceError",
            "hulu.service.failure"
        ),
        ServiceExceptionCaseMatch(
            "paymentMethodConsentRequired",
            "payment-method.consent-required"
        ),
        ServiceExceptionCaseMatch(
            "accountProfileUpdateProtected",
            "account.profile.update.protected"
        ),
        ServiceExceptionCaseMatch(
            "profilePersonalInfoMissing",
            "profile.personal-info-missing"
        ),
        ServiceExceptionCaseMatch(
            "serviceCapacity",
            "capacity.rejected"
        ),
        ServiceExceptionCaseMatch(
            "exploreContentNotFound",
            "explore-content-not-found"
        ),
        ServiceExceptionCaseMatch(
            "exploreInternalServiceError",
            "explore-internal-service-error"
        ),
        ServiceExceptionCaseMatch(
            "exploreNotSupported",
            "explore-not-supported"
        ),
        ServiceExceptionCaseMatch(
            "dobBelowAgeOfMajority",
            "graph.local.dob.below.age-of-majority"
        ),
        ServiceExceptionCaseMatch(
            "gdprConsentConflict",
            "ads.gdpr-consent-conflict"
        ),
        ServiceExceptionCaseMatch(
            "accountConsentTokenCreationFailed",
            "account.consent-token.creation.failed"
        ),
        ServiceExceptionCaseMatch(
            "invalidTveCode",
            "media-rights.invalid-tve-token"
        ),
        ServiceExceptionCaseMatch(
            "mediaNotAllowed",
            customPredicate = Companion::isEntitlementForbidden
        ),
        ServiceExceptionCaseMatch(
            "temporarilyUnavailable",
            customPredicate = Companion::isServerTimeout
        ),
        ServiceExceptionCaseMatch(
            "invalidRequest",
            customPredicate = Companion::isInvalidRequest
        ),
        ServiceExceptionCaseMatch(
            "paywallFraudDetected",
            "user.location.different.than.app.store.location"
        ),
        ServiceExceptionCaseMatch(
            "analytics-properties-empty",
            customPredicate = Companion::isPropertiesEmpty,
        ),

        ServiceExceptionCaseMatch("unexpectedError", customPredicate = Companion::isAuthError),
    )

    /**
     * Replaces the cache wholesale: an empty list removes all cached cases, and duplicates in the
     * list are kept as given. Clear and addAll run under the instance lock, so
     * getCachedMatchingCases copies either the old contents or the new ones, never a mix.
     */
    @Synchronized
    private fun refreshCache(configErrorCases: List<ServiceExceptionCaseMatch>) {
        configErrorCasesCache.clear()
        configErrorCasesCache.addAll(configErrorCases)
    }

    /**
     * The lock covers only the copy of the cache and the building of the sequence. filter and map
     * are lazy and run when the caller iterates, outside the lock. A refresh after this returns
     * therefore does not change the result, but isInstance and mapToName, including any dispatcher
     * call in it, run at iteration time and again on every new traversal. Cached cases come first,
     * then override, so an exception matching cached case A and built-in case B yields A, then B.
     */
    @Synchronized
    override fun getCachedMatchingCases(
        exception: ServiceException,
        override: Sequence<ServiceExceptionCaseMatch>
    ): Sequence<String> =
        (configErrorCasesCache.toList().asSequence() + override)
            .filter { it.isInstance(exception) }
            .map { mapToName(it, exception) }

    @Synchronized
    override fun getCachedMatchingCases(exception: ServiceException): Sequence<String> =
        getCachedMatchingCases(exception, cases)

    // Unsupported-feature cases are reported under the error's description instead of the case name.
    private fun mapToName(
        case: ServiceExceptionCaseMatch,
        exception: ServiceException
    ): String {
        // The comparison is by name, so a cached case that is also named unsupportedFeature goes
        // through the description lookup as well. Example: a match on an exception whose errors
        // include client.unsupported-feature with description D yields D instead of
        // unsupportedFeature.
        return if (case.name == unsupportedFeatureCaseMatch.name)
            extractUnsupportedFeatureDescription(exception)
        else
            case.name
    }

    /**
     * Returns the description of the first error whose code is client.unsupported-feature, so
     * later errors with the same code are ignored. For errors [a, client.unsupported-feature with
     * description D], the result is D. Every other outcome is the name unexpectedError.
     */
    private fun extractUnsupportedFeatureDescription(serviceException: ServiceException): String {
        if (serviceException.errors.isNotEmpty()) {
            val descriptionToReturn =
                serviceException.errors.firstOrNull { it.code == "client.unsupported-feature" }?.description
            if (descriptionToReturn != null) {
                return descriptionToReturn
            } else {
                // Reached both when no error has the code and when the matching error's
                // description is null, since the safe-call chain yields null in either case. The
                // exception is handed to e on a dispatcher from transactionProvider before the
                // fallback name is returned.
                transactionProvider.get().e(
                    serviceException,
                    "unexpectedError",
                    "The ServiceException with code client.unsupported-feature did not contain a description. " +
                            "This is not allowed, please contact SDK support."
                )
                return "unexpectedError"
            }
        } else {
            // An exception with no errors cannot carry the code, so it falls back without any call
            // to the dispatcher.
            return "unexpectedError"
        }
    }

    /**
     * The predicates here are referenced from cases as Companion:: function references. The
     * private ServiceError values are shared by cases and grantSessionRenewalCaseMatch.
     */
    companion object {
        /**
         * Named values so that cases and grantSessionRenewalCaseMatch refer to the same
         * ServiceError objects. The companion is initialized before any instance builds cases.
         */
        private val invalidGrantExpiredToken = ServiceError("invalid_grant", "expired-token")
        private val invalidGrantExpiredTokenGraphQl = ServiceError("token.service.invalid.grant")
        private val graphQlGrantInvalidError = ServiceError("invalid_grant", "invalid-token")
        private val graphQlTokenServiceUnknownFailure = ServiceError("token.service.unknown.failure")
        private val graphQlTokenServiceInvalidRequest = ServiceError("token.service.invalid.request")

        /**
         * A narrower authenticationExpired case holding two of the three errors the built-in case
         * lists, leaving out graphQlGrantInvalidError. As a Sequence of cases, it fits the
         * override parameter of getCachedMatchingCases in place of the built-in sequence.
         */
        val grantSessionRenewalCaseMatch = sequenceOf(
            ServiceExceptionCaseMatch(
                "authenticationExpired",
                listOf(
                    invalidGrantExpiredToken,
                    invalidGrantExpiredTokenGraphQl,
                )
            ),
        )

        /**
         * Exact class comparison, so a subclass of InvalidRequestException does not match.
         */
        private fun isInvalidRequest(e: ServiceException): Boolean =
            e::class.java == InvalidRequestException::class.java

        /**
         * True when the exception's class is exactly ServerErrorException, whatever its errors. It
         * is also true for any exception with an error whose code is graph.upstream.timeout,
         * subscriptions.get.failed or one in PRICE_ORDER_UNAVAILABLE_CODES. For example, an error
         * with code price.order.107 makes temporarilyUnavailable match, while price.order.110 does
         * not match here and is listed under unpriceableOrderError.
         */
        private fun isServerTimeout(e: ServiceException): Boolean =
            e::class.java == ServerErrorException::class.java ||
                    e.errors.any {
                        it.code == "graph.upstream.timeout" ||
                                it.code == "subscriptions.get.failed" ||
                                PRICE_ORDER_UNAVAILABLE_CODES.contains(it.code)
                    }

        /**
         * Uses is, so subclasses of ForbiddenException count too. It matches only when no error
         * carries one of the listed codes, each of which has its own case in cases. A
         * ForbiddenException with a blackout error is left to the blackout case and is not named
         * mediaNotAllowed. One with an empty errors list does match, because none is true for an
         * empty list.
         */
        private fun isEntitlementForbidden(e: ServiceException): Boolean =
            e is ForbiddenException &&
                    e.errors.none {
                        it.code in listOf(
                            "not-entitled",
                            "blackout",
                            "kids-mode-enabled",
                            "parental-controls-restricted",
                            "stream-concurrency-violation",
                            "rejected",
                            "security-level.insufficient",
                            "downgrade",
                            "pin-missing",
                        )
                    }

        /**
         * An exception whose class is exactly ServiceRequestException always matches. Any other
         * class, subclasses of ServiceRequestException included, matches only when an error has
         * code idp.error.auth.error, so such an exception with no errors does not match. Being
         * last in cases, the unexpectedError name follows any other name the exception earns.
         */
        private fun isAuthError(e: ServiceException): Boolean {
            return if (e::class.java != ServiceRequestException::class.java) {
                e.errors.filter { it.code == "idp.error.auth.error" }.isNotEmpty()
            } else {
                true
            }
        }

        /**
         * Exact class comparison against CommonPropertiesEmptyException.
         */
        private fun isPropertiesEmpty(e: ServiceException): Boolean =
            e::class.java == CommonPropertiesEmptyException::class.java
    }
}

/**
 * Order codes that isServerTimeout treats as temporary unavailability. None of them appears in the
 * unpriceableOrderError set in cases, which holds 101 to 104, 110 to 113 and 116 to 118.
 */
internal val PRICE_ORDER_UNAVAILABLE_CODES = listOf(
    "price.order.106",
    "price.order.107",
    "price.order.108",
    "price.order.109",
    "price.order.114",
    "price.order.115",
)
