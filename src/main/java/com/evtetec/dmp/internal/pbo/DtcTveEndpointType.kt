/*
 * Maps each endpoint kind to its media-payload and rights-check endpoint names; EdgeService looks
 * up pbo under the media category.
 */
package com.evtetec.dmp.internal.pbo

enum class DtcTveEndpointType(
    val pbo: String,
    val rightsCheck: String
) {
  Dtc(
      pbo = "mediaPayload",
      rightsCheck = "checkProgramBoundaryPlaybackRights"
  ),
  Tve(
      pbo = "mediaPayloadTve",
      rightsCheck = "checkProgramBoundaryPlaybackRightsTve"
  ),
  DtcTve(
      pbo = "mediaPayloadDtcTve",
      rightsCheck = "checkProgramBoundaryPlaybackRightsDtcTve"
  )
}
