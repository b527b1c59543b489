/*
 * Describes one SDK API event as a message with a fixed URN and schema reference. It carries the
 * event's start time, duration, invocation site and service interactions, plus optional error,
 * device and instance details. Equality and hashing are overridden so that start times are matched
 * by instant rather than by DateTime object.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ErrorResult
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceInteraction

import java.util.Objects

import org.joda.time.DateTime

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
class EdgeEvent(
	val startTime: DateTime,
	val totalDuration: Int,
	val invocation: Invocation,
	val services: List<ServiceInteraction>,
	val error: ErrorResult?,
	val deviceInfo: DeviceInfo?,
	val sdkInstanceId: String?
) : MessageData(
            urn = "urn:dss:event:sdk:api:event",
            schemaUrl = "https://schemas.example/schema-registry/schema-registry-sdk/blob/series/1.X.X/smithy/dss/event/sdk/client/api/event.smithy"
) {
	/**
	 * Two events are equal when every field matches, with two exceptions. startTime is compared by
	 * epoch milliseconds, so the same instant in different zones counts as equal. error is
	 * compared only by code and description, and two null errors also match.
	 */
	override fun equals(other:Any?):Boolean {
		val otherEvent = other as? EdgeEvent
		return otherEvent != null &&
			(startTime.millis == otherEvent.startTime.millis) &&
			(totalDuration == otherEvent.totalDuration) &&
			(invocation == otherEvent.invocation) &&
			(services == otherEvent.services) &&
				(error?.code == otherEvent.error?.code) &&
				(error?.description == otherEvent.error?.description) &&
			(deviceInfo == otherEvent.deviceInfo) &&
			(sdkInstanceId == otherEvent.sdkInstanceId);
	}

	/**
	 * Hashes startTime by its milliseconds, in line with how equals compares it.
	 */
	override fun hashCode(): Int {
		return Objects.hash(startTime.millis, totalDuration, invocation, services, deviceInfo, error, sdkInstanceId)
	}

	override fun toString(): String {
		return "EdgeEvent(startTime=" + startTime + ", totalDuration=" + totalDuration + ", invocation=" + invocation + ", services=" + services + ", error=" + error + ", deviceInfo=" + deviceInfo + ", sdkInstanceId=" + sdkInstanceId + ")"
	}
}
