package unnamed;

/** The gallery grid sheet's dimensions (ImageGalleryDialog). */
public final class GalleryDimens {
    /** The sheet's width as a share of the window's (a float dimen, -1 for the default width). */
    public static int grid_view_width = R.dimen.grid_view_width;
    /** The space around each photo of the grid. */
    public static int grid_item_decorator_size = R.dimen.grid_item_decorator_size;
}
