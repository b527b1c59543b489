package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates

import unnamed.Component
import unnamed.JsonClass

/**
 * Model whose optional refresh field defaults to null, while type and data are required.
 */
@JsonClass(generateAdapter = true)
data class InterestTagComponent(
  override val type: String,

  override val data: InterestTagComponentData,

  val refresh: Updates? = null

) : Component<InterestTagComponentData>
