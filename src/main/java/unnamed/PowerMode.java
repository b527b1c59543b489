package unnamed;

// Enum: LOW_POWER, HIGH_SPEED
public enum PowerMode {
    /**
     * Two modes; LOW_POWER is declared first, so its ordinal is 0.
     */
    LOW_POWER,
    HIGH_SPEED
}
