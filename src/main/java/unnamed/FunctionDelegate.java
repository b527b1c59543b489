package unnamed;

/**
 * The delegate a FunctionDelegateHolder exposes; written from it with no members, as no file calls any.
 */
public interface FunctionDelegate {
}
