package unnamed;

/** The gallery controls' enter and exit animations (ImageGalleryPresenter), from R.anim. */
public abstract class AnimResourceIds {
    public static int app_bar_in = R.anim.app_bar_in;
    public static int app_bar_out = R.anim.app_bar_out;
    public static int page_count_in = R.anim.page_count_in;
    public static int page_count_out = R.anim.page_count_out;
}
