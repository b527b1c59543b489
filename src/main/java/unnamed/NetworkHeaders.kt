/*
 * Stores multi-valued headers under lowercased names in a read-only map. Instances are made only
 * through Builder, which can start empty or from an existing instance via newBuilder. Lookups
 * lowercase the requested name so they match the stored keys.
 */
package unnamed

class NetworkHeaders private constructor(private val headers: Map<String, List<String>>) {

    @JvmName("getHeaders")
    fun getHeaders(): Map<String, List<String>> = headers


    /**
     * Returns null when the name is absent or its list is empty; for example, add2("Accept", "a")
     * then getFirstValue("ACCEPT") gives "a".
     */
    fun getFirstValue(name: String): String? =
        getHeaders()[name.lowercase()]?.firstOrNull()


    fun newBuilder() =
        Builder(this)

    class Builder() {

        private val headers: MutableMap<String, MutableList<String>> = mutableMapOf()

        // Copies each value list so that additions through this builder don't change the source
        // instance's lists.
        constructor(headers: NetworkHeaders) : this() {
            this.headers.putAll(headers.headers.mapValues {
                it.value.toMutableList()
            })
        }

        // Replaces any earlier values for the name with exactly one value.
        fun set(name: String, value: String) =
            apply {
                headers[name.lowercase()] = mutableListOf(value)
            }


        // Appends to the name's list, creating the list on first use, so repeated names keep every
        // value in order.
        fun add2(name: String, value: String) =
            apply {
                headers.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
            }

        fun setValues(name: String, values: List<String>) =
            apply {
                headers[name.lowercase()] = values.toMutableList()
            }


        fun build() = NetworkHeaders(headers.toMap())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkHeaders) return false

        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int = headers.hashCode()

    override fun toString(): String {
        return "NetworkHeaders(data=$headers)"
    }

    companion object {
        val EMPTY = NetworkHeaders.Builder().build()
    }
}
