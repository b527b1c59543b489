package unnamed

/**
 * The drawable an election image falls back to while it has not loaded: the avatar of the party its
 * fallback icon names by the party's code ([Party.getValue]), else the plain elections avatar.
 */
object FallbackIcons {

    @JvmStatic
    fun parse(name: String): Int = when (name) {
        Party.DEMOCRATS.value -> DrawableIds2.default_elections_democrat_avatar
        Party.REPUBLICANS.value -> DrawableIds2.default_elections_republican_avatar
        else -> DrawableIds2.default_elections_avatar
    }
}
