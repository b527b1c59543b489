package unnamed;

/**
 * Tags a field with its tag number and its integer encoding.
 */
public @interface ProtoField {
    /**
     * The tag number.
     */
    int tag();

    /**
     * The encoding of the field.
     */
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    enum IntEncoding {
        DEFAULT,
        SIGNED,
        FIXED
    }
}
