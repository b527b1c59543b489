/*
 * Models a named text option: None and Ima print fixed names, and Custom prints its own value.
 */
package unnamed

sealed class Text(private val name: String) {
    object None : Text("NONE")
    object Ima : Text("IMA")
    data class Custom(val value: String) : Text(value) {
        override fun toString(): String = value
    }

    override fun toString(): String = name

    companion object
}
