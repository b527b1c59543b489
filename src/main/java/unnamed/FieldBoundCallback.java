/*
 * Forwards outcomes to a cvu manager, tagged with the stored name: errors go through cvu.f7 into
 * cvu.g7, and results are cast to n7d and passed to i7 together with the key.
 */
package unnamed;

public final class FieldBoundCallback extends o7d {
  public final String key;
  public final String name;
  public final cvu manager;

  public FieldBoundCallback(cvu manager, String key, String name) {
    super();
    this.key = key;
    this.name = name;
    this.manager = manager;
  }

  @Override
  public final void a(boe error) {
    cvu.g7(this.manager, cvu.f7(error), this.name);
  }

  @Override
  public final void b(Object result) {
    n7d value = (n7d)result;
    String name = this.name;
    this.manager.i7(this.key, value, name);
  }
}
