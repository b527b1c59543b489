/*
 * Pairs a background, defaulting to none, with decorations, which default to an empty list.
 */
package unnamed

data class ViewStyleConfiguration(val background: Background = Background.NoBackground, val decorations: List<TextLayoutOption> = emptyList())
