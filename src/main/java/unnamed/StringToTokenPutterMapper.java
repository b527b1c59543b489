package unnamed;

/**
 * Mapper that transforms a nullable String into a nullable {@link AttestationTokenPutter}.
 */
public final class StringToTokenPutterMapper implements FunctionMapper {

    /**
     * Null maps to null, so no putter ever wraps a null string; every other call makes a new
     * instance.
     */
    @Override
    public final Object apply(Object o) {
        String value = (String) o;
        if (value == null) {
            return null;
        }
        return new AttestationTokenPutter(value);
    }
}
