package unnamed

/**
 * A request payload: the fields shared by a batch, and the records it carries. The offline store
 * keeps the payload without its records as the batch's header.
 */
open class VisionPayload(
    var global: Map<String, Any?>? = null,
    private var records: List<Any?>? = null
) {
    fun getRecords(): List<Any?>? = records

    fun setRecords(records: List<Any?>?) {
        this.records = records
    }
}
