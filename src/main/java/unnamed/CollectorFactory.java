package unnamed;

import java.util.Comparator;

public abstract class CollectorFactory {
   public CollectorFactory(ConstructorToken token) {
   }

   public static ElementCollector boundedCollector(int i) {
      // The argument sets the size of the collector.
      return new SizedCollector(i);
   }

   public static ElementCollector comparatorCollector(Comparator comparator) {
      return new OrderedCollector(comparator);
   }
}
