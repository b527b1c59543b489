package unnamed

/** A detail that carries an image URL (the topic lead's, [TextValue]); written from its one implementer, which overrides only [urlImage] beyond its other types. */
interface Updatable {
    val urlImage: String?
}
