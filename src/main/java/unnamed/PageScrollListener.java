/*
 * Callbacks for a page change with its horizontal scroll amount, and for scrolling with an offset.
 */
package unnamed;

public interface PageScrollListener {
    void onPageChanged(int position, int scrollXAmount);

    void onPageScrolled(int position, int offset);
}
