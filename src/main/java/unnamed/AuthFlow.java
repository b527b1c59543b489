/*
 * Interface that joins AnnotationOwner, ClassLikeDescriptor and TypeHolder and adds one accessor
 * returning a SearchInput.
 */
package unnamed;

public interface AuthFlow extends AnnotationOwner, ClassLikeDescriptor, TypeHolder {
    SearchInput getNavigator();
}
