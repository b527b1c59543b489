/*
 * Helper that, for each value of a Single, runs a Completable produced from that value and then
 * emits the same value again.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

public abstract class SingleFlatMaps {
   public static final Single flatMapSingle(Single single, Function1 function) {
      single.getClass();
      function.getClass();
      // completeThenEmit builds the Completable from the value and chains Single.just(value) after
      // it, so the value is re-emitted only once the Completable finishes; an error in it fails
      // the result.
      Function1 emitting = value -> completeThenEmit(function, value);
      // flatMap then invokes that wrapper and treats its result as the next SingleSource.
      Single mapped = single.flatMap(value -> invokeAsSource(emitting, value));
      mapped.getClass();
      return mapped;
   }

   public static SingleSource completeThenEmit(Function1 function, Object value) {
      // getClass is a null check on the incoming value.
      value.getClass();
      Completable completable = (Completable)function.invoke(value);
      return completable.andThen(Single.just(value));
   }

   public static SingleSource invokeAsSource(Function1 function, Object value) {
      value.getClass();
      return (SingleSource)function.invoke(value);
   }
}
