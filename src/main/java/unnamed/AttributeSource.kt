package unnamed

/** Something with a title and a subtitle (AttributeBag). */
interface AttributeSource {
    val title: String
    val subtitle: String
}
