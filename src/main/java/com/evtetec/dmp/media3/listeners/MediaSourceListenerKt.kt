@file:JvmName("MediaSourceListenerKt")

package com.evtetec.dmp.media3.listeners

/**
 * Compares two media source segments for equality based on two associated segment URI.
 *
 * @param streamPathSegment the media source segment of the stream, typically main presentation playlist URI
 * @param eventPathSegment the media source segment of the ad event, typically from the onLoadComplete event
 * @return [Boolean] true if both segments are equal
 * */
fun areEqualPathSegments(streamPathSegment: String?, eventPathSegment: String?): Boolean =
  !streamPathSegment.isNullOrBlank()
    && !eventPathSegment.isNullOrBlank()
    && streamPathSegment == eventPathSegment
