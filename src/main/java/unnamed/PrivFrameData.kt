package unnamed

/** An ID3 PRIV frame of a stream: its owner and its private data. */
class PrivFrameData(val owner: String, val privateData: ByteArray)
