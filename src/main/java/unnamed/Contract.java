package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members; ContractEntry likewise only extends AndroidInjector.Factory.
 */
public interface Contract extends AndroidInjector {

    interface ContractEntry extends AndroidInjector.Factory {
    }
}
