package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public abstract class LazySequences {
   // The iterator serves as both the receiver and the continuation of the suspending block.
   public static Iterator createIterator(final Function2 block) {
      SequenceIterator iterator = new SequenceIterator();
      iterator.init(SuspendIntrinsics.create(block, iterator, iterator));
      return iterator;
   }
   /**
    * Each iterator() call runs block again from its start, so the sequence supports repeated
    * independent iteration.
    */
   public static Sequence asSequence(final Function2 block) {
      return new Sequence() {
         @Override
         public Iterator iterator() {
            return LazySequences.createIterator(block);
         }
      };
   }
}
