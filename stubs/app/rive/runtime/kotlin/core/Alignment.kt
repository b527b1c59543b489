// Stand-in for the Rive runtime's Alignment (see Fit.kt): where an animation sits in its view.
package app.rive.runtime.kotlin.core

enum class Alignment {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
}
