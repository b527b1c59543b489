/*
 * Keeps player entries keyed by URL in access order and evicts the least recently used one once
 * size exceeds maxSize. Eviction and clearAll dispose the holder, release the player and post the
 * item's key on RxBus.
 */
package unnamed

import android.util.Log

class LruPlayerCache(var maxSize: Int) {

  /**
   * With access order, getItem and putItem move the entry to the end, so the eldest is the least
   * recently touched.
   */
  private val cache: MutableMap<String, PlayerCacheItem> = object : LinkedHashMap<String, PlayerCacheItem>(
    0, 0.75f, true //по AccessOrder
  ) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, PlayerCacheItem>): Boolean {
      // Checked after each insertion and drops at most one entry. With maxSize 2, a third new URL
      // evicts the eldest, and lowering maxSize only takes effect on later puts.
      val sizeLarge = size > maxSize
      if (sizeLarge) {
        eldest.value.playerHolder.disposable.dispose()
        val player = eldest.value.playerHolder.player
        Log.d("LruPlayerCache", "removeEldestEntry ${player?.toString() ?: ""}")
        MediaSourceReleaser.releasePlayer(player)
        // A null key still returns true, so the entry is removed but no event is posted.
        RxBus.get().onNext(eldest.value.key ?: return true)
      }
      return sizeLarge
    }
  }

  /**
   * Unlike eviction, this removes the entry without disposing or releasing its player.
   */
  fun removeItem(url: String): Boolean {
    return cache.remove(url) != null
  }

  fun findByKey(key: String): PlayerCacheItem? {
    return cache.values.firstOrNull { it.key == key }
  }

  fun findByLanguage(language: String): List<PlayerCacheItem> {
    return cache.values.filter { it.languages.contains(language) }
  }

  fun getItem(url: String): PlayerCacheItem? {
    return cache[url]
  }

  fun putItem(url: String, item: PlayerCacheItem) {
    cache[url] = item
  }

  fun clearAll() {
    // Обход всех элементов кэша
    for ((_, v) in cache) {
      v.playerHolder.disposable.dispose()
      MediaSourceReleaser.releasePlayer(v.playerHolder.player)
      // A null key skips only the post, because cleanup has already run.
      RxBus.get().onNext(v.key ?: continue)
    }
    cache.clear() // removeAll
  }

  override fun toString(): String {
    return "LruPlayerCache(maxSize = $maxSize, $cache}"
  }

  companion object
}
