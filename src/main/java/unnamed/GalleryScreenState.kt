package unnamed

/** The gallery screen's state: one view state, replaced by GalleryStateReducer. */
data class GalleryScreenState(val viewState: GalleryViewState) : EventPayload2 {
    fun withViewState(viewState: GalleryViewState): GalleryScreenState = copy(viewState = viewState)
}
