package unnamed;

import java.util.Comparator;

public abstract class CollectorFactory {
   public CollectorFactory(ConstructorToken token) {
   }

   public static ElementCollector boundedCollector(int i) {
      // The argument is ignored, and the size is always 8.
      return new SizedCollector(8);
   }

   public static ElementCollector comparatorCollector(Comparator comparator) {
      return new OrderedCollector(comparator);
   }
}
