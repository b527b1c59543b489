// Stand-in for the vendor core library's header helper (com.jalvivik.core.networking), which no
// registry serves. Pairs with a null value are left out.
package com.jalvivik.core.networking

object Headers {
    class Builder {
        private val values = LinkedHashMap<String, String>()

        fun add(vararg pairs: Pair<String, String?>): Builder = apply {
            pairs.forEach { (key, value) -> if (value != null) values[key] = value }
        }

        fun addPairs(vararg pairs: Pair<String, String?>): Builder = add(*pairs)

        fun build(): Map<String, String> = values.toMap()
    }
}
