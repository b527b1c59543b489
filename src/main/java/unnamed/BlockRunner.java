package unnamed;

/**
 * Runs a block and returns its result (FunctionInvoker runs it on the calling thread); written from FunctionInvoker's override.
 */
public interface BlockRunner {
    Object run(kotlin.jvm.functions.Function0 block);
}
