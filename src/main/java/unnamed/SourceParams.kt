package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder an [Item] makes for its layout. [unbind] runs when the holder's view is recycled; the
 * base holds nothing to release.
 */
open class SourceParams(view: View) : RecyclerView.ViewHolder(view) {
    open fun unbind() {}
}
