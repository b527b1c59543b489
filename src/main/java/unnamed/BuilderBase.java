/*
 * Abstract ComponentBundle type whose nested Builder takes PreferencesHolder options and then
 * builds an instance.
 */
package unnamed;

public abstract class BuilderBase extends ComponentBundle {
   public static final int FLAGS = ZERO;

   public interface Builder {
      Builder setOptions(PreferencesHolder options);

      BuilderBase build();
   }
}
