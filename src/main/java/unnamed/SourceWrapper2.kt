package unnamed

/** The [SourceFactory] that gives one frame source for every stream. */
class SourceWrapper2(private val source: Id3FrameSource) : SourceFactory {
    override fun create(tag: String): Id3FrameSource = source
}
