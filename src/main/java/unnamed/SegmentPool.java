/*
 * Keeps freed Segment objects for reuse in a few lock-free stacks, each an AtomicReference picked
 * by the calling thread's id. recycle pushes a detached, unshared segment, and take pops one,
 * allocating a new one when the stack is empty or busy. Both claim a stack by swapping in
 * EMPTY_SEGMENT and must write back a real head or null to release it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {

   public static final SegmentPool INSTANCE;

   public static final int maxSize;

   public static final Segment EMPTY_SEGMENT;

   public static final int bucketCount;

   public static final AtomicReference[] buckets;

   static {
      maxSize = 65536;
      INSTANCE = new SegmentPool();
      EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
      int processors = Runtime.getRuntime().availableProcessors();
      // This gives the smallest power of two at or above the processor count: 4 processors give 4,
      // 5 give 8. That is what lets getBucket mask instead of taking a modulus.
      bucketCount = Integer.highestOneBit(2 * processors - 1);
      AtomicReference[] references = new AtomicReference[bucketCount];

      for (int i = 0; i < bucketCount; i++) {
         references[i] = new AtomicReference();
      }

      buckets = references;
   }

   public final AtomicReference getBucket() {
      long threadId = Thread.currentThread().getId();
      int index = (int) (threadId & (bucketCount - 1L));
      return buckets[index];
   }

   public static void recycle(Segment segment) {
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            AtomicReference bucket = INSTANCE.getBucket();
            Segment marker = EMPTY_SEGMENT;
            Segment first = (Segment) bucket.getAndSet(marker);
            // The marker means another thread currently holds this bucket.
            if (first == marker) {
               return;
            }

            int pooledSize;
            if (first != null) {
               pooledSize = first.size;
            } else {
               pooledSize = 0;
            }

            // The head's size holds the stack's running total, 8192 per segment, so a stack holds
            // at most eight. The ninth arrives to find a total of 65536 and is dropped.
            if (pooledSize >= maxSize) {
               bucket.set(first);
               return;
            }

            segment.next = first;
            segment.pos = 0;
            segment.size = pooledSize + 8192;
            bucket.set(segment);
         }
         return;
      }

      Requirements.fail("Failed requirement.");
   }

   public static Segment take() {
      AtomicReference bucket = INSTANCE.getBucket();
      Segment marker = EMPTY_SEGMENT;
      Segment first = (Segment) bucket.getAndSet(marker);
      // The stack is busy, so allocate without touching it; its holder will restore the head.
      if (first == marker) {
         return new Segment();
      }

      if (first == null) {
         bucket.set(null);
         return new Segment();
      }

      // Each lower segment's size was the total when it was the head, so the new head's count is
      // still correct.
      bucket.set(first.next);
      first.next = null;
      first.size = 0;
      return first;
   }
}
