/*
 * Generic base that passes the wrapped map of L to R entries to BaseMapWrapper.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractMapWrapper<L, R> extends BaseMapWrapper {
    public AbstractMapWrapper(Map<L, R> wrapped) {
        super(wrapped);
    }
}
