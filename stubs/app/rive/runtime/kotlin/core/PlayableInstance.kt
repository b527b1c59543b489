// Stand-in for the Rive runtime's PlayableInstance (see Fit.kt): an animation or state machine
// that plays.
package app.rive.runtime.kotlin.core

interface PlayableInstance {
    val name: String
}
