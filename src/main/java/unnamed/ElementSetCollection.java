package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A Collection type that adds an elementSet method returning a Set.
 */
public interface ElementSetCollection extends Collection {
    Set elementSet();
}
