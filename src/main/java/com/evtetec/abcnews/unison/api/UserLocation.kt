package com.evtetec.abcnews.unison.api

/** Where the who-am-I service places the user; see [com.evtetec.api.unison.raw.UserLocation]. */
typealias UserLocation = com.evtetec.api.unison.raw.UserLocation
