package unnamed;

public final class NoOpSingleton2 implements Marker {
   public static final NoOpSingleton2 INSTANCE = new NoOpSingleton2();
}
