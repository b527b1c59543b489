package com.evtetec.dmp.internal.simid

import android.net.Uri

import com.evtetec.dmp.sgai.interactive.InteractiveAd

/**
 * Each tracking URI maps to an event id, and the URLs of the first ad tracking event with that id
 * are merged in order.
 */
internal fun getBeaconUrls(ad: InteractiveAd, trackingUris: List<String>): List<String> =
    trackingUris
        .map(::parseSimidEventId)
        .mapNotNull { trackingId -> ad.trackingEvents.firstOrNull { it.eventId == trackingId }?.urls }
        .flatten()

/**
 * The URI host is the event id; a string without a host is used whole.
 */
internal fun parseSimidEventId(uri: String): String = Uri.parse(uri).host ?: uri
