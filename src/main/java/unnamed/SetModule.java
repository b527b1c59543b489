package unnamed;

import java.util.Set;

/**
 * The module SetFactory (provideSet) and SetProvider2 (provide) call.
 */
public interface SetModule {
    Set provide();

    Set provideSet();
}
