package unnamed

/** Picks the ID3 frame source for a stream by its tag (the stream's url: `SourceFactoryProvider`). */
interface SourceFactory {
    fun create(tag: String): Id3FrameSource
}
