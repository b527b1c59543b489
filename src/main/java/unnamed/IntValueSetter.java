/*
 * Casts its target to hjy and passes it the stored int through n6.
 */
package unnamed;

public final class IntValueSetter implements lwv {
  public final int value;

  public IntValueSetter(int value) {
    this.value = value;
  }

  @Override
  public final void zza(Object target) {
    ((hjy)target).n6(this.value);
  }
}
