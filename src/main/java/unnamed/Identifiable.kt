/*
 * Anything that exposes a string id through a read-only property.
 */
package unnamed

interface Identifiable {
  val id: String
}
