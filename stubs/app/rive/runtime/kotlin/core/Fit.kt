// Stand-in for the Rive runtime's Fit (app.rive:rive-android; its POM imports a Compose BOM that
// the registry does not serve): how an animation fits its view.
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN, COVER, FIT_WIDTH, FIT_HEIGHT, NONE, SCALE_DOWN, LAYOUT }
