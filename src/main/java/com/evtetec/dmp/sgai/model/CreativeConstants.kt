/*
 * Shared string constants for creative subtype names and the media URI used as an interactive
 * placeholder.
 */
package com.evtetec.dmp.sgai.model

const val CREATIVE_SUBTYPE_VIDEO = ".VideoCreative"
const val CREATIVE_SUBTYPE_OUTSTREAM_DXC = ".OutstreamDxcCreative"
const val CREATIVE_SUBTYPE_INSTREAM_DXC = ".InstreamDxcCreative"

const val INTERACTIVE_PLACEHOLDER_MEDIA_URI = "blank:empty"
