/*
 * Sealed set of named flow kinds; toString returns the given name.
 */
package unnamed

sealed class FlowType(private val name: String) {

    companion object {}

    override fun toString(): String = name

    object CfaFlow : FlowType("CFA")
}
