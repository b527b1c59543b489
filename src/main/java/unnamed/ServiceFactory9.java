/*
 * Factory whose get reads the skip-backward icon from the player styles on every call, passes it
 * through Preconditions3.checkNotNull and returns it cast to SeekBarControl.
 */
package unnamed;

public final class ServiceFactory9 implements Factory {
   public final PlayerStyles provider;

   public ServiceFactory9(PlayerStyles provider) {
      this.provider = provider;
   }

   public static ServiceFactory9 create(PlayerStyles styles) {
      return new ServiceFactory9(styles);
   }

   public static SeekBarControl provideService(PlayerStyles styles) {
      return (SeekBarControl)Preconditions3.checkNotNull(styles.getSkipBackwardIcon());
   }

   @Override
   public SeekBarControl get() {
      return provideService(this.provider);
   }
}
