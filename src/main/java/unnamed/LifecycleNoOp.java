/*
 * Lifecycle implementation in which all four callbacks do nothing.
 */
package unnamed;

import java.util.List;

public final class LifecycleNoOp implements Lifecycle {
    @Override
    public void close() {
    }

    @Override
    public void onItemsChanged(List list) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void start() {
    }
}
