/*
 * Random-access List that adds makeImmutable, isMutable and a withCapacity method returning
 * another ImmutableList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ImmutableList extends List, RandomAccess {
    ImmutableList withCapacity(int capacity);
    void makeImmutable();
    boolean isMutable();
}
