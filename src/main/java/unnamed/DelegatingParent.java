/*
 * A Parent2 that returns the Parent2 it wraps through unwrap.
 */
package unnamed;

public interface DelegatingParent extends Parent2 {
    Parent2 unwrap();
}
