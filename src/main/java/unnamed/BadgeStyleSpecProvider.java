/*
 * Contract for any source that supplies a StyleSpec without taking arguments.
 */
package unnamed;

public interface BadgeStyleSpecProvider {
    StyleSpec provideSpec();
}
