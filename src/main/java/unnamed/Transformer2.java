/*
 * Generic one-way conversion from a TIn value to a TOut value.
 */
package unnamed;

public interface Transformer2<TIn, TOut> {
    TOut transform(TIn tIn);
}
