/*
 * Enumerates the three seek outcomes: Applied, Deferred or Blocked.
 */
package com.evtetec.dmp.rust

enum class MediaXSeekResult {
    Applied,
    Deferred,
    Blocked;
}
