package unnamed

/** Content that can be handed to a share sheet. */
interface Shareable {
    fun toShareData(): ShareData
}
