/*
 * Read-only view of a function declaration: its external and inline flags, return type, value
 * parameters and extension receiver.
 */
package unnamed;

import java.util.List;

public interface FunctionDescriptor2 extends CallableElement, ModifierElement {
    boolean isExternal();

    boolean isInline();

    JavaAnnotated getReturnType();

    List getValueParameters();

    Named2 getExtensionReceiver();
}
