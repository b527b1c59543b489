/*
 * Closed float interval used through FloatProgressRange. The Comparable overloads unbox to float
 * and defer to the primitive methods. Emptiness (start greater than endInclusive) drives both
 * equals and hashCode.
 */
package unnamed;

/** Inclusive float range. */
public final class FloatRange implements FloatProgressRange {

  public final float start;

  public final float endInclusive;

  public FloatRange(float start, float endInclusive) {
    super();
    this.start = start;
    this.endInclusive = endInclusive;
  }

  public boolean containsValue(float value) {
    boolean contained;
    // Both ends are inclusive, so 1.0..2.0 contains 1.0 and 2.0; a NaN value fails both
    // comparisons and is never contained.
    if (value >= this.start && value <= this.endInclusive) {
      contained = true;
    } else {
      contained = false;
    }

    return contained;
  }

  @Override
  public boolean lessThanOrEqual(Comparable first, Comparable second) {
    // Both arguments must be Numbers; anything else raises ClassCastException at the cast.
    return this.lessThanOrEqual(((Number) first).floatValue(), ((Number) second).floatValue());
  }

  @Override
  public Float getEndInclusive() {
    return this.endInclusive;
  }

  @Override
  public boolean contains(Comparable value) {
    return this.containsValue(((Number) value).floatValue());
  }

  @Override
  public Float getStart() {
    return this.start;
  }

  public boolean lessThanOrEqual(float first, float second) {
    return first <= second;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof FloatRange) {
      FloatRange range = (FloatRange) other;
      // any two empty ranges are equal
      if (!this.isEmpty() || !range.isEmpty()) {
        if (this.start != range.start || this.endInclusive != range.endInclusive) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash;
    // Every empty range hashes to -1, which matches equals treating all empty ranges as equal
    // whatever their bounds.
    if (this.isEmpty()) {
      hash = -1;
    } else {
      hash = Float.hashCode(this.start) * 31 + Float.hashCode(this.endInclusive);
    }

    return hash;
  }

  @Override
  public boolean isEmpty() {
    boolean empty;
    // A NaN bound makes this comparison false, so such a range counts as empty.
    if (this.start <= this.endInclusive) {
      empty = false;
    } else {
      empty = true;
    }

    return empty;
  }

  @Override
  public String toString() {
    return this.start + ".." + this.endInclusive;
  }
}
