/*
 * A function that turns an Exception input into an empty string result.
 */
package unnamed;

public final class EmptyStringFallback implements m4w {
    @Override
    public final Object zza(Object value) {
        Exception exception = (Exception) value;
        return "";
    }
}
