/*
 * Describes one library's license entry. groupId, artifactId and version are required and the rest
 * may be null; the JSON key scm fills sourceConfigMgmt.
 */
package com.evtetec.softwarelicense.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class OpenLicenses(
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String?,
    val spdxLicenses: List<SpdxLicense>?,
    val unknownLicenses: List<UnknownLicenses>?,
    @JsonName(name = "scm") val sourceConfigMgmt: SourceConfigManagement?,
)
