package unnamed

/** An entitlement the session registers: its data type and the duration it was bought for. */
data class SessionEntitlement(val data: Data, val duration: Duration) {
    data class Data(val type: String)

    data class Duration(val id: String)
}
