/*
 * Abstract option whose string form is whatever its describe() implementation returns.
 */
package unnamed

@d5l(with = rid::class)
abstract class TextOption : lgd() {
    companion object {
        fun serializer(): rpd = rid.a
    }

    abstract fun describe(): String

    override fun toString(): String {
        return describe()
    }
}
