/*
 * Data-source operations written as suspending calls: each takes a Continuation and returns
 * Object, which under the Kotlin coroutine convention is either the result or the suspension
 * marker, with the result then delivered later through the continuation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SuspendDataSource {
    Object fetchHeader(Continuation continuation);

    Object fetchPage(int i, Continuation continuation);

    Object saveRecord(SessionEntity sessionEntity, Continuation continuation);

    Object fetchSettings(Continuation continuation);

    Object fetchStatus(Continuation continuation);

    Object saveAll(List list, Continuation continuation);

    Object updateEntry(EventEntity eventEntity, Continuation continuation);

    Object clearCache(Continuation continuation);

    Object refresh(Continuation continuation);

    Object deleteAll(List list, Continuation continuation);

    Object sync(Continuation continuation);
}
