package unnamed;

// Enum: CONTENT, SEPARATE
public enum SeparatorMode {
    /**
     * Only two modes; CONTENT is declared first, so its ordinal is 0.
     */
    CONTENT,
    SEPARATE
}
