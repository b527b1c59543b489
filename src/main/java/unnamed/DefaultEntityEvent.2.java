package unnamed;

public final class DefaultEntityEvent implements EntityEvent {
   public static final DefaultEntityEvent INSTANCE = new DefaultEntityEvent();
}
