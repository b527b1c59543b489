package unnamed;

public abstract class EventBuilderFactory {

   public static StableLayoutConstants create() {
      return new StableLayoutConstants();
   }

   public static final StableLayoutConstants parse(String id) {
      id.getClass();
      return (StableLayoutConstants)ArgumentFragmentFactory.build(new SearchNavKey.IdNavKey(id, null, null, 6, null), null, EventBuilderFactory::create, 2, null);
   }
}
