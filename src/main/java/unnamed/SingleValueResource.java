/*
 * A base resource that wraps one value passed through kgi.e: get returns it, a reports its runtime
 * class, the size is always 1 and recycle releases nothing.
 */
package unnamed;

public abstract class SingleValueResource implements mwj {
  public final Object value;

  public SingleValueResource(Object value) {
     this.value = kgi.e(value);
  }

  @Override
  public Class a() {
     return this.value.getClass();
  }

  @Override
  public final Object get() {
     return this.value;
  }

  @Override
  public final int getSize() {
     return 1;
  }

  @Override
  public void recycle() {
     // Do nothing.
  }
}
