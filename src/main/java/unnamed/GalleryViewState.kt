/*
 * Models the gallery screen as one of two states. Loaded carries what the photo viewer shows: the
 * items, the selection, bookmark, banner, access and sharing data, and three trailing flags.
 * Failed holds only a viewer config and a media route. Beside the data class's own constructor and
 * copy, Loaded has a mask constructor and a static copy. In both, each bit of an int chooses per
 * field between a default or kept value and the passed argument, so Java callers can change a few
 * fields by position.
 */
package unnamed

/**
 * The gallery screen's view state: Loaded while photos show, Failed after an error action.
 * Written with only the members GalleryStateReducer reads and copies.
 */
sealed class GalleryViewState {

    /**
     * The last three flags default to false when a caller leaves them out.
     */
    data class Loaded(
        val items: List<*>,
        val loading: Boolean,
        val selectedIndex: Int,
        val cardData: GalleryPhotoCardData?,
        val selectionChanged: Boolean,
        val id: String?,
        val type: String?,
        val bookmarkState: BookmarkState2?,
        val bannerState: MeteringState?,
        val accessType: AuthRequirement?,
        val processingState: ProcessingState?,
        val bookmarkingAvailable: Boolean,
        val preview: Boolean,
        val galleryName: String?,
        val shareUrl: String?,
        val bottomSheetShown: Boolean = false,
        val refreshRequested: Boolean = false,
        val bookmarkChanged: Boolean = false,
    ) : GalleryViewState() {

        /** Bit i of mask set: field i takes its default (the last three fields only). */
        constructor(
            items: List<*>, loading: Boolean, selectedIndex: Int, cardData: GalleryPhotoCardData?,
            selectionChanged: Boolean, id: String?, type: String?, bookmarkState: BookmarkState2?,
            bannerState: MeteringState?, accessType: AuthRequirement?, processingState: ProcessingState?,
            bookmarkingAvailable: Boolean, preview: Boolean, galleryName: String?, shareUrl: String?,
            bottomSheetShown: Boolean, refreshRequested: Boolean, bookmarkChanged: Boolean, mask: Int, unused: Any?,
        ) : this(
            items, loading, selectedIndex, cardData, selectionChanged, id, type, bookmarkState, bannerState,
            accessType, processingState, bookmarkingAvailable, preview, galleryName, shareUrl,
            if (mask and (1 shl 15) != 0) false else bottomSheetShown,
            if (mask and (1 shl 16) != 0) false else refreshRequested,
            if (mask and (1 shl 17) != 0) false else bookmarkChanged,
        )

        /**
         * A set bit i keeps box's field i; a clear bit takes the argument, null included. For
         * example, mask 0b11 keeps items and loading and replaces all sixteen other fields. The
         * trailing unused parameter is never read.
         */
        companion object {
            /** Bit i of mask set: field i keeps box's value; cleared: it takes the argument. */
            @JvmStatic
            fun copy(
                box: Loaded, items: List<*>?, loading: Boolean, selectedIndex: Int, cardData: GalleryPhotoCardData?,
                selectionChanged: Boolean, id: String?, type: String?, bookmarkState: BookmarkState2?,
                bannerState: MeteringState?, accessType: AuthRequirement?, processingState: ProcessingState?,
                bookmarkingAvailable: Boolean, preview: Boolean, galleryName: String?, shareUrl: String?,
                bottomSheetShown: Boolean, refreshRequested: Boolean, bookmarkChanged: Boolean, mask: Int, unused: Any?,
            ): Loaded {
                // Bits 0 through 17 map to the fields in declaration order; bit 17
                // (bookmarkChanged) is the highest read, so any higher bits have no effect.
                fun keep(bit: Int) = mask and (1 shl bit) != 0
                // items is the one field forced non-null here: with bit 0 clear and a null items
                // argument, the !! throws.
                return box.copy(
                    items = if (keep(0)) box.items else items!!,
                    loading = if (keep(1)) box.loading else loading,
                    selectedIndex = if (keep(2)) box.selectedIndex else selectedIndex,
                    cardData = if (keep(3)) box.cardData else cardData,
                    selectionChanged = if (keep(4)) box.selectionChanged else selectionChanged,
                    id = if (keep(5)) box.id else id,
                    type = if (keep(6)) box.type else type,
                    bookmarkState = if (keep(7)) box.bookmarkState else bookmarkState,
                    bannerState = if (keep(8)) box.bannerState else bannerState,
                    accessType = if (keep(9)) box.accessType else accessType,
                    processingState = if (keep(10)) box.processingState else processingState,
                    bookmarkingAvailable = if (keep(11)) box.bookmarkingAvailable else bookmarkingAvailable,
                    preview = if (keep(12)) box.preview else preview,
                    galleryName = if (keep(13)) box.galleryName else galleryName,
                    shareUrl = if (keep(14)) box.shareUrl else shareUrl,
                    bottomSheetShown = if (keep(15)) box.bottomSheetShown else bottomSheetShown,
                    refreshRequested = if (keep(16)) box.refreshRequested else refreshRequested,
                    bookmarkChanged = if (keep(17)) box.bookmarkChanged else bookmarkChanged,
                )
            }
        }
    }

    /**
     * Moving to Failed drops every Loaded field, so the selection and the flags are not carried
     * over.
     */
    data class Failed(val config: ViewerConfig, val initializeContent: MediaRoute) : GalleryViewState()
}
