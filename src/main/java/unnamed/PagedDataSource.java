/*
 * Pages are loaded by number through a coroutine Continuation; update accepts a list of items.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PagedDataSource {
    Object loadPage(int page, Continuation continuation);

    void update(List items);
}
