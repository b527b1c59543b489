/*
 * Pending count updates keyed by K, exposing their key set.
 */
package unnamed

internal sealed class UpdateCountState<K : Any> {
  abstract fun keys(): Set<K?>

  data class UpdateCount<K : Any>(val countUpdates: Map<K, Int>) : UpdateCountState<K>() {
    override fun keys(): Set<K?> = countUpdates.keys
  }
}
