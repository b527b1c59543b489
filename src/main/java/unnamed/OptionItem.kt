package unnamed

/** One choice of an [OptionContent], from the settings content's [OptionData]. */
data class OptionItem(
    val id: String,
    val title: String,
    val description: String?
)
