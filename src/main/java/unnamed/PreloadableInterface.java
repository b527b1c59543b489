/*
 * A marker interface that adds nothing to FragmentProvider's members.
 */
package unnamed;

public interface PreloadableInterface extends FragmentProvider {
}
