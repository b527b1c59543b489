/*
 * Declares no members of its own and only extends FragmentProvider.
 */
package unnamed;

public interface Marker8 extends FragmentProvider {
}
