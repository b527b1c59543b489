/*
 * Results view whose createSet always returns an empty set, whatever input it gets.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptyResultsView extends BaseResultsView {
    /**
     * The controller and view holder are dropped, and the base class receives null in their place.
     */
    public EmptyResultsView(ResultsController controller, View view, ViewHolder2 viewHolder2, ResultsOutput output, ResultsConfig config) {
        super(view, null, output, config);
    }

    @Override
    public final ImmutableSetWrapper createSet(Set set) {
        return new ImmutableSetWrapper(Collections.emptySet());
    }
}
