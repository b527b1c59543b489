package unnamed;

/**
 * Adds no members; ContractEntry likewise only extends BaseCallback.
 */
public interface Contract extends BaseListener {

    interface ContractEntry extends BaseListener.BaseCallback {
    }
}
