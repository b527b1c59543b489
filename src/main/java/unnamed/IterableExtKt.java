/*
 * Applies Kotlin sequence transformations to an Iterable and hands the result back as an Iterable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class IterableExtKt {
   public static final Iterable mapToIterable(Iterable iterable, Function1 transform) {
      iterable.getClass();
      transform.getClass();
      // The transform receives the whole sequence rather than single items; the returned Iterable
      // walks the resulting sequence each time it is iterated.
      return SequencesKt.asIterable((Sequence) transform.invoke(CollectionUtils.asSequence(iterable)));
   }

   public static final Iterable flatMapIterable(Iterable iterable, Function1 mapTransform) {
      iterable.getClass();
      mapTransform.getClass();
      // Maps each element one to one through mapTransform via mapSequence; the results are not
      // flattened.
      return mapToIterable(iterable, sequence -> mapSequence(mapTransform, (Sequence) sequence));
   }

   public static Sequence mapSequence(Function1 mapTransform, Sequence collectionOrSequence) {
      collectionOrSequence.getClass();
      return SequencesKt.map(collectionOrSequence, mapTransform);
   }
}
