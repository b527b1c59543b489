/*
 * Maps a style name to one of four singleton styles; a null or unrecognized name gives Style1.
 */
package unnamed

sealed class Style {
	data object Style1 : Style()
	data object Style2 : Style()
	data object Style3 : Style()
	data object Style4 : Style()

	companion object {
		fun fromName(name: String?): Style {
			return when (name) {
				"style2" -> Style2
				"style3" -> Style3
				"style4" -> Style4
				else -> Style1
			}
		}
	}
}
