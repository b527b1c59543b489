/*
 * Converts raw ResponseData into a NetworkResponse2 and reports failure through
 * ConversionException.
 */
package unnamed;

public interface ResponseConverter {
    NetworkResponse2 convert(ResponseData responseData) throws ConversionException;
}
