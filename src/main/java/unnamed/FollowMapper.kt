@file:JvmName("FollowMapper")

package unnamed

import com.evtetec.api.unison.raw.preference.Preference

/** A follow as the follow API saves it: a preference with the same id and resource type. */
fun toPreference(followRequest: FollowRequest): Preference = Preference(followRequest.id, followRequest.type)

fun fromPreference(preference: Preference): FollowRequest = FollowRequest(preference.id, preference.type)
