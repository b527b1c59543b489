/*
 * Gives callers an input channel and an output channel from a single object.
 */
package unnamed;

public interface DualChannel {
    InputChannel getInput();

    OutputChannel getOutput();
}
