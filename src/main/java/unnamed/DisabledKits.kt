package unnamed

/**
 * The analytics kits the player's events are kept from (the media player context carries it; the
 * player module turns all four off).
 */
data class DisabledKits(
    val adobe: Boolean,
    val comscore: Boolean,
    val nielsen: Boolean,
    val conviva: Boolean,
)
