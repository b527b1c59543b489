package unnamed

/** A private ID3 frame of a stream: its owner and its data. */
typealias FrameInfo = Pair<String, ByteArray>
