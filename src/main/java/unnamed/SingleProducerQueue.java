/*
 * Bounded single-producer, single-consumer ring queue. The producer and the consumer each advance
 * their own AtomicLong index, and a slot counts as free exactly when it holds null, so offer and
 * poll coordinate through slot contents rather than by comparing indices. The producer caches a
 * limit up to which slots are known to be free, and refreshes it by checking the slot
 * lookAheadStep positions ahead. Null elements are rejected.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SingleProducerQueue extends RingBufferBase {
    public final int lookAheadStep;

    public SingleProducerQueue(int bufferSize) {
        super(bufferSize);
        // The look-ahead is a quarter of the buffer size, capped by a system property whose
        // default is 4096. For example, bufferSize 1024 gives 256.
        this.lookAheadStep = Math.min(bufferSize / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public boolean isEmpty() {
        return this.getProducerIndex() == this.getConsumerIndex();
    }

    public final long getConsumerIndex() {
        return this.consumerIndex.get();
    }

    public final long getProducerIndex() {
        return this.producerIndex.get();
    }

    @Override
    public boolean offer(Object paramE) {
        if (paramE != null) {
            AtomicReferenceArray buffer = this.buffer;
            long index = producerIndex.get();
            int mask = this.mask;
            int offset = this.calcOffset(index, mask);
            long producerLimit = this.producerLimit;
            // Past the cached limit: if the slot lookAheadStep positions ahead is empty, the limit
            // moves there, so the following offers skip the check. If that slot is occupied, only
            // the current slot is checked, and an occupied current slot means the queue is full.
            // For example, with a step of 256 at index 1000, an empty slot for 1256 raises the
            // limit to 1256.
            if (index >= producerLimit) {
                long lookAheadStep = (long) this.lookAheadStep;
                int nextOffset = this.calcOffset(index + lookAheadStep, mask);
                if (this.loadElement(buffer, nextOffset) == null) {
                    this.producerLimit = index + lookAheadStep;
                } else if (this.loadElement(buffer, offset) != null) {
                    return false;
                }
            }

            // The index is published before the element is stored. poll detects an element by a
            // non-null slot, not by the index, so the consumer cannot take the slot early.
            this.setProducerIndex(index + 1L);
            this.storeElement(buffer, offset, paramE);
            return true;
        } else {
            NullChecks.fail("Null is not a valid element");
            return false;
        }
    }

    public final void setConsumerIndex(long value) {
        this.consumerIndex.lazySet(value);
    }

    @Override
    public Object peek() {
        return this.elementAt(offsetOf(consumerIndex.get()));
    }

    @Override
    public Object poll() {
        long consumerIndex = this.consumerIndex.get();

        int index = this.offsetOf(consumerIndex);
        AtomicReferenceArray buffer = this.buffer;
        Object value = this.loadElement(buffer, index);
        if (value == null) {
            return null;
        } else {
            // The slot is set back to null after the index advances, and that null is what tells
            // the producer the slot is free again.
            setConsumerIndex(consumerIndex + 1L);
            this.storeElement(buffer, index, null);
            return value;
        }
    }

    public final void setProducerIndex(long value) {
        this.producerIndex.lazySet(value);
    }

    /**
     * Written only on the producer path. It starts at 0, so the first offer always runs the
     * look-ahead check.
     */
    public long producerLimit;
    @Override
    public final int size() {
        // Re-read until the consumer index is stable around the producer read
        long after = this.getConsumerIndex();
        // For example, a consumer read of 5, a producer read of 12 and a second consumer read of 5
        // give a size of 7.
        while (true) {
            long before = after;
            long producer = this.getProducerIndex();
            after = this.getConsumerIndex();
            if (before == after) {
                return (int) (producer - after);
            }
        }
    }

    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();

    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
}
