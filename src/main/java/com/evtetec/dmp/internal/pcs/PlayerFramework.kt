/*
 * Lists two player frameworks, each carrying a fixed list of namespace strings.
 */
package com.evtetec.dmp.internal.pcs

enum class PlayerFramework(
  val namespace: List<String>,
) {
  EXOPLAYER(listOf("dmp-android")),
  MEDIAX(listOf("nve", "pqm_ravel", "dmp-android"))
}
