package unnamed

/** An item of a list that names itself and the kind of content a tap on it opens. */
interface ContentTypeProvider {
    val id: String

    val contentType: ContentType5
}
