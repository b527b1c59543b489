/*
 * The declaration order sets the JSON option indices that EdgeEnvelopeAdapter matches by ordinal.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import androidx.annotation.Keep

@Keep
@Suppress("EnumEntryName")
enum class fieldNames {
    data,
    id,
    type,
    schemaurl,
    source,
    time,
    datacontenttype,
    datacontentencoding,
    subject
}
