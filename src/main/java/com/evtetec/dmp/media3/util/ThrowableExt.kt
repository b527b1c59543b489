/*
 * Returns the receiver cast to T when it is a T, otherwise null.
 */
package com.evtetec.dmp.media3.util

@PublishedApi
internal inline fun <reified T : Throwable> Throwable.findCause(): T? {
  if (this is T) return this
  return null
}
