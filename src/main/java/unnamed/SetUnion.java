/*
 * Merges the value collections of all resolved values into a new HashSet, so duplicates collapse
 * and empty input gives an empty set. It returns null as soon as any value's collection is null
 * and discards whatever was gathered.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SetUnion {

    @Nullable
    public static final Set<EvictReason> union(@NotNull Iterable<ResolvedValue> values) {
        Set<EvictReason> reasons = new HashSet<EvictReason>();
        for (Iterator<ResolvedValue> iterator = values.iterator(); iterator.hasNext();) {
            Iterable<EvictReason> atoms = (Iterable<EvictReason>) iterator.next().getValues();
            if (atoms == null) {
                return null;
            }
            CollectionsKt.addAll(reasons, atoms);
        }
        return reasons;
    }
}
