/*
 * Holds one BannerSignal, created at class load and shared by every caller.
 */
package unnamed;

public abstract class RuntimeHolder {
   public static final BannerSignal instance = new BannerSignal();
   public static BannerSignal getInstance(){
      return instance;
   }
}
