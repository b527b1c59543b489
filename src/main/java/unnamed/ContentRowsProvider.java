/*
 * Turns the delegate's current RowsState into row items: a loading row, an error row, or no rows.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import java.util.Objects;

public final class ContentRowsProvider extends BaseRowsProvider {
    public ContentRowsProvider(StateHolderFactory contentCreator, RowsDelegate rowsDelegate) {
        // The constructor rejects null arguments before the base class stores them.
        super(Objects.requireNonNull(contentCreator), Objects.requireNonNull(rowsDelegate));
    }

    @Override
    public List getRowItems() {
        // Reads the state again on each call, so the result follows the delegate's latest state.
        RowsState rowsState = ((RowsDelegate) getDelegate()).getRowsState();
        if (ObjectEquality.areEqual(rowsState, RowsState.Loading.INSTANCE)) {
            // The create flag is false for the loading row and true for the error row. Any other
            // state falls through to an empty list.
            return Lists.singletonList(RowItem.Companion.create((RowsDelegate) getDelegate(), false));
        }
        if (ObjectEquality.areEqual(rowsState, RowsState.Error.INSTANCE)) {
            return Lists.singletonList(RowItem.Companion.create((RowsDelegate) getDelegate(), true));
        }
        return CollectionsKt.emptyList();
    }
}
