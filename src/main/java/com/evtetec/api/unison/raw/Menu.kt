/*
 * Holds a menu entry's action, title and icon, each nullable without a default.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
  val action: String?,
  val title: String?,
  val icon: String?
)
