/*
 * Represents a fixed-point decimal as an integer value plus a count of fractional digits.
 * Comparison and equality first rescale both operands to the larger digit count using a
 * power-of-ten table.
 */
package unnamed;

public final class DecimalFraction implements Comparable {
  public final int value;

  public final int digits;

  public DecimalFraction(int value, int digits) {
    super();
    this.value = value;
    this.digits = digits;
    // A negative digit count is rejected after the fields are assigned.
    if (digits < 0) {
      ArgumentErrors.illegalArgument("Digits must be non-negative, but was ", digits);
      throw null;
    }
  }

  public int compareTo(DecimalFraction decimalFraction) {
    // Rejects a null argument with a NullPointerException.
    decimalFraction.getClass();
    // If the table maps 1 to 10 and 2 to 100, 12.5 (125, 1) against 12.34 (1234, 2) becomes 1250
    // against 1234, so the result is positive.
    int maxDigits = Math.max(digits, decimalFraction.digits);
    int value = scaleTo(maxDigits);
    int otherValue = decimalFraction.scaleTo(maxDigits);
    return ObjectEquality.compare(value, otherValue);
  }

  @Override
  public int compareTo(Object object) {
    return compareTo((DecimalFraction) object);
  }

  public final int scaleTo(int i) {
    if (i == this.digits) {
      return this.value;
    } else if (i > this.digits) {
      int factor = DecimalPowers.powersOfTen()[i - this.digits];
      return value * factor;
    } else {
      int factor = DecimalPowers.powersOfTen()[this.digits - i];
      // Scaling down divides, so extra digits are truncated toward zero: 1234 with 2 digits scaled
      // to 1 gives 123.
      return value / factor;
    }
  }

  public final boolean equals(Object object) {
    if (!(object instanceof DecimalFraction fraction)) {
      return false;
    } else {
      // Equality goes through rescaling, so 1.5 stored as (15, 1) equals 1.50 stored as (150, 2).
      return this.compareTo(fraction) == 0;
    }
  }

  public final int hashCode() {
    // Hashing always throws, so instances cannot serve as keys in hash-based collections.
    throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
  }

  public final String toString() {
    int factor = DecimalPowers.powersOfTen()[digits];
    // Adding the factor keeps leading zeros; the leading "1" is stripped again.
    int significantDigits = factor + value % factor;
    int integerPart = value / factor;
    String fractionalDigits = StringUtils.removePrefix(String.valueOf(significantDigits), "1");
    return integerPart + "." + fractionalDigits;
  }
}
