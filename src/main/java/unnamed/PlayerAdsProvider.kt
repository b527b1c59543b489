/*
 * Builds ad request parameters for a media item from three asynchronous sources: the advertising
 * id, the signed-in user's swid together with an ad nonce fetched for it, and the playback
 * configuration. loadAdData zips these and hands them to buildAdParams, which also takes the ad
 * unit, description URL and targeting from the item's ad metadata. The autoplay and mute flags
 * from playbackFlags feed both the nonce request and the final parameters.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Single

class PlayerAdsProvider(
	private val context: Context,
	private val playerSettings: AdvertisingIdProvider2,
	private val identityClient: IdentityClient,
	private val adConfigProvider: AdConfigProvider,
	private val adFetcher: NonceProvider,
	private val playbackFlags: Map<String, Any?>,
	private val adsEnabled: Boolean
) : AdsLoader2 {

	/**
	 * Read once on first use; a missing key or a non-Boolean value yields false.
	 */
	private val isMutedByDefault: Boolean by lazy { playbackFlags["isMuted"] as? Boolean ?: false }
	private val isAutoPlayEnabled: Boolean by lazy { playbackFlags["isAutoPlay"] as? Boolean ?: false }

	/**
	 * Emits once all three sources succeed; an error from the ad id or config source fails the
	 * whole result, while the swid and nonce path falls back to empty strings.
	 */
	override fun loadAdData(mediaItem: MediaItem2, authPayload: AuthorizationPayload): Single<AdParams> =
		Single.zip<AdId, Pair<String, String>, PlaybackSettings2, AdParams>(
			playerSettings.fetchInfo(),
			identityClient.state()
				.map {
					// If the profile is not a OneIdProfile the cast throws, and onErrorReturnItem
					// below turns that error into an empty swid.
					val profile = it.profile as OneIdProfile
					profile.swid
				}
				.first("")
				.onErrorReturnItem("")
				.flatMap { swid ->
					fetchAdDescription(mediaItem, swid)
						.map { resp ->
							Pair(swid, resp)
						}
				},
			adConfigProvider.fetchConfig(),
			{ ad,
			  ads,
			  config ->
				buildAdParams(ad, ads.first, ads.second, mediaItem, authPayload, config, adsEnabled)
			}
		)

	private fun fetchAdDescription(mediaItem: MediaItem2, _id: String): Single<String> {
		// Items from the IMA session provider get no nonce request and receive an empty nonce
		// instead.
		if (mediaItem.playbackSource.streamProvider == StreamProvider.ImaSessionProvider)
			return Single.just("")
		val adReqData = createAdRequestDetails(_id, mediaItem)
		return adFetcher.requestNonce(adReqData)
			.onErrorReturn { "" }
	}

	fun createPrivacyInfo(config: PlaybackSettings2): PrivacyAdInfo =
		PrivacyAdInfo(
			consentData = adConfigProvider.consentData,
			consentStatus = config.consentStatus,
			privacyData = adConfigProvider.privacyData
		)

	private fun buildAdParams(
		ad: AdId,
		id: String,
		ads: String,
		mediaItem: MediaItem2,
		authPayload: AuthorizationPayload,
		config: PlaybackSettings2,
		adsEnabled: Boolean
	): AdParams {
		val adMetadata = mediaItem.adMetadata
		// Prefers the typed field, then the plain parameter key, then the prefixed one; with
		// descriptionUrl null and only ad.description_url set, that last value is used.
		val adDescUrlResonse = adMetadata?.let { adResponse ->
			adResponse.descriptionUrl ?:
			adResponse.adParameters["description_url"] ?:
			adResponse.adParameters["ad.description_url"]
		}
		val adDescUrl = adMetadata?.let { adResponse ->
			adResponse.adUnit ?:
			adResponse.adParameters["iu"] ?:
			adResponse.adParameters["ad.adUnit"]
		}
		// read, but the value is not used
		authPayload.authenticatedProvider
		// A blank nonce becomes null, and the tracking flag is inverted. The channel comes from
		// channel info, then the metadata channel, then the chan custom parameter. A shieldContext
		// playback flag is added to the asset data, or replaces an entry with that key.
		return AdParams(
			appIdType = ad.idType,
			appIdValue = !ad.isTrackingEnabled,
			advertisingId = ad.id,
			deviceId = ad.id,
			adsId = ad.id,
			noAd = playbackFlags["noAd"] as? Boolean ?: false,
			nonce = ads.takeIf { it.isNotBlank() },
			encodedUserId = UserIdEncoder.encode(id),
			appName = context.packageName,
			appBundle = Uri.encode(context.applicationInfo.loadLabel(context.packageManager).toString()),
			appVersion = config.consentStatus != ConsentStatus.OPT_IN,
			correlator = id.hashCode().toString(),
			autoPlayEnabled = isAutoPlay,
			playerIsMuted = isMuted,
			appId = context.packageName,
			adrototype = createPrivacyInfo(config),
			streamType = if (mediaItem.contentType == ContentType7.LIVE) "live" else "vod",
			channelId = mediaItem.channelInfo?.channelId
				?: adMetadata?.let { it.channel ?: it.customParameters["chan"]?.toString() },
			assetData = (adMetadata?.adParameters ?: emptyMap()) + playbackFlags.filterKeys { it == "shieldContext" },
			targetingParams = adMetadata?.customParameters ?: emptyMap(),
			swid = id,
			descriptionUrl = adDescUrlResonse?.toString(),
			icFlag = adDescUrl?.toString(),
			iuFlag = null,
			adsEnabled = adsEnabled
		)
	}

	/**
	 * Unlike buildAdParams, this reads the description URL only from the ad.description_url key;
	 * the sz parameter is parsed into an ad size when present.
	 */
	private fun createAdRequestDetails(id: String, mediaItem: MediaItem2): NonceRequestData =
		NonceRequestData(
			isAutoPlay = isAutoPlay,
			isMuted = isMuted,
			userId = UserIdEncoder.encode(id),
			descriptionUrl = mediaItem.adMetadata?.adParameters?.get("ad.description_url")?.toString(),
			adSize = mediaItem.adMetadata?.adParameters?.get("sz")?.let { parseAdSize(it.toString()) }
		)

	private val isAutoPlay get() = isAutoPlayEnabled
	private val isMuted get() = isMutedByDefault

	companion object
}
