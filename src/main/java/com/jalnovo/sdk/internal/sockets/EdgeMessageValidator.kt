/*
 * Holds the rules for checking edge messages. These are a URL pattern, an allow-list of event and
 * transport type URNs, and an allow-list of data content types.
 */
package com.jalnovo.sdk.internal.sockets

import java.util.regex.Pattern

internal class EdgeMessageValidator {

    companion object {
        /**
         * Matches an http or https scheme and an optional "www" prefix. It then needs 2 to 256
         * host characters, a dot and a 2 to 6 letter lowercase suffix ending at a word boundary,
         * followed by any path or query characters.
         */
        private val URL_PATTERN = Pattern.compile("((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)")
    }

    private val authorizedMessageTypes = listOf(
        "urn:dss:event:edge:sdk:reconnect",
        "urn:dss:transport:edge:event:unauthenticated",
        "urn:dss:event:offDeviceLogin:refresh:v2",
        "urn:dss:event:edge:sdk:token:refresh",
        "urn:dss:event:age-verification:redeem:completed",
        "urn:dss:event:age-verification:redeem:errored",
        "urn:dss:event:age-verification:request:completed",
        "urn:dss:event:age-verification:request:errored",
        "urn:dss:event:edge:sdk:authentication",
        "urn:dss:transport:edge:event:authenticated",
        "urn:dss:event:weaponx:exposure"
    )

    private val authorizedDataContentTypes = listOf("application/json; charset=utf-8", "application/protobuf")

}
