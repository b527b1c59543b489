/*
 * A one-method contract mapping an input object to an output object, with no type constraints.
 */
package unnamed;

public interface Mapper {
    Object map(Object input);
}
