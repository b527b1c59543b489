package unnamed

/** A row of a plain list: its title and subtitle, an optional icon, and the link it opens. */
data class Toto(
    val title: String,
    val subtitle: String,
    val icon: String? = null,
    val url: String,
)
