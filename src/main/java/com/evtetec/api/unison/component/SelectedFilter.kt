package com.evtetec.api.unison.component

import unnamed.xfd

/**
 * Both fields are required; neither has a default value.
 */
@xfd(generateAdapter = true)
public data class SelectedFilter(
  public val query: String,
  public val `value`: String,
)
