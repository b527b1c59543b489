package unnamed

/**
 * Where the analytics SDK keeps what it learns of the device's place and network, read into the
 * parameters of each payload.
 */
class DataStore {
    var country: String? = null
    var region: String? = null
    var network: String? = null
    var zipCode: String? = null
}
