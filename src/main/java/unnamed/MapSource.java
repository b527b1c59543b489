/*
 * Iterable contract whose only member restates iterator with its raw return type.
 */
package unnamed;

import java.util.Iterator;

public interface MapSource extends Iterable{
    @Override
    public abstract Iterator iterator();
}
