/*
 * Declares one method through which an implementer hands out the FunctionDelegate it holds.
 */
package unnamed;

public interface FunctionDelegateHolder {
    FunctionDelegate getFunctionDelegate();
}
