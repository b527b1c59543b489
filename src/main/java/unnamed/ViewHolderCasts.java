/*
 * Casts a RecyclerView view holder to the given class: Class.cast throws ClassCastException on a
 * mismatch and returns null for a null holder, which then goes to Preconditions6.fail.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderCasts {
    public static final Object cast(RecyclerView.ViewHolder viewHolder, Class clss) {
        return castRequired(viewHolder, clss);
    }

    public static final Object castRequired(RecyclerView.ViewHolder viewHolder, Class clss) {
        Object obj = clss.cast(viewHolder);
        if (obj != null) {
            return obj;
        }
        Preconditions6.fail("Required value was null.");
        return null;
    }

}
