/*
 * The present case of Guava's Optional. It holds a single value and returns that value from every
 * accessor, whatever default is offered.
 */
package unnamed;

import com.google.common.base.Optional;

public final class PresentOptional extends Optional {
  public final Object value;

  public PresentOptional(Object nonNullValue) {
    this.value = nonNullValue;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public Object f() {
    return value;
  }

  @Override
  public Object or(Object defaultValue) {
    // A null default is rejected even though the stored value is returned, so or(null) fails on a
    // present Optional too.
    NullChecks.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
    return value;
  }

  @Override
  public Object b() {
    return value;
  }

  @Override
  public boolean equals(Object object) {
    // Only another PresentOptional can be equal, and only when its value is equal by equals.
    if (object instanceof PresentOptional) {
      PresentOptional other = (PresentOptional) object;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is the value's hash plus a fixed offset.
    return 0x598df91c + value.hashCode();
  }

  @Override
  public String toString() {
    // For example, a value of 5 prints as "Optional.of(5)".
    return "Optional.of(" + value + ")";
  }
}
