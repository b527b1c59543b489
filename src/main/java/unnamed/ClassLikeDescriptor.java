/*
 * Extends DeclarationDescriptor with abstract, final and inner flags plus a visibility.
 */
package unnamed;

public interface ClassLikeDescriptor extends DeclarationDescriptor {
    boolean isAbstract();

    boolean isFinal();

    boolean isInner();

    Visibility getVisibility();
}
