/*
 * Static helpers that read and write the value held in an AtomicReference through its plain get
 * and set calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferenceKt {
    public static final Object getValue(AtomicReference $this$value_u24default_u24atomicfu) {
        return $this$value_u24default_u24atomicfu.get();
    }

    public static final void setValue(AtomicReference $this$value_u24default_u24atomicfu, Object value) {
        $this$value_u24default_u24atomicfu.set(value);
    }
}
