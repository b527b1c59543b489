/*
 * Function descriptor whose newCopyBuilder returns a FunctionDescriptor.Builder.
 */
package unnamed;

public interface Navigable extends FunctionDescriptor {

    @Override
    FunctionDescriptor.Builder newCopyBuilder();
}
