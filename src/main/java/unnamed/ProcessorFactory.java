/*
 * Factory that builds a ResponseMapper from a set of view parameters.
 */
package unnamed;

public interface ProcessorFactory {
    ResponseMapper create(ViewParams viewParams);
}
