/*
 * Response body holding the resolved raw pods, which may be null.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.model.RawPod

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PodResponse(
  @JsonName(name = "pods")
  val rawPods: List<RawPod>?
)
