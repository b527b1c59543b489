/*
 * Creates StableLayoutConstants instances. parse builds one through ArgumentFragmentFactory from a
 * SearchNavKey.Id that wraps the given id, with create as the constructor.
 */
package unnamed;

public abstract class EventBuilderFactory {

   public static StableLayoutConstants create() {
      return new StableLayoutConstants();
   }

   public static final StableLayoutConstants parse(String id) {
      id.getClass();
      return (StableLayoutConstants)ArgumentFragmentFactory.newInstanceWithFactory$default(new SearchNavKey.Id(id, null, null), null, EventBuilderFactory::create, 2, null);
   }
}
