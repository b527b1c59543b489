/*
 * Gives two label shapes built from a pair of strings, with toString fixed to return describe()
 * for both.
 */
package unnamed

sealed abstract class Label2 {
    abstract fun describe(): String
    final override fun toString(): String = describe()

    /**
     * Joins the parts with no separator, so ("ab", "c") and ("a", "bc") both describe as "abc" but
     * stay unequal.
     */
    class ConcatLabel internal constructor(val first: String, val second: String) :
        Label2() {
        // The class check means a ConcatLabel never equals a ColonLabel with the same parts.
        override fun describe(): String = first + second
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConcatLabel) return false
            if (first != other.first) return false
            if (second != other.second) return false
            return true
        }

        override fun hashCode(): Int {
            var result = first.hashCode()
            result = 31 * result + second.hashCode()
            return result
        }
    }

    class ColonLabel internal constructor(val first: String, val second: String) :
        Label2() {
        /**
         * Puts a colon between the parts, so ("a", "b") describes as "a:b".
         */
        override fun describe(): String = "${firstPart()}:${secondPart()}"
        fun secondPart(): String = second

        fun firstPart(): String = first

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColonLabel) return false
            if (first != other.first) return false
            if (second != other.second) return false
            return true
        }

        override fun hashCode(): Int {
            var result = first.hashCode()
            result = 31 * result + second.hashCode()
            return result
        }
    }
}
