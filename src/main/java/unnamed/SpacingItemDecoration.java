/*
 * RecyclerView decoration that insets every item by the same pixel offset on all four sides. The
 * Context constructor reads that offset from a dimension resource, converted to whole pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public SpacingItemDecoration(int offset) {
        this.offset = offset;
    }

    public SpacingItemDecoration(Context context, int dimen) {
        this(context.getResources().getDimensionPixelOffset(dimen));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items end up twice the offset apart; an offset of 8 px gives a 16 px gap.
        outRect.set(offset, offset, offset, offset);
    }
}
