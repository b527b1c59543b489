/*
 * Identifier kinds; each name appears as the :type: segment in the string form.
 */
package com.jalnovo.sdk.media

enum class ContentIdentifierType {
    contentId, availId
}
