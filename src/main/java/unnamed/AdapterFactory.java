/*
 * Holds a value type, a key type and the EventHandler serving them; toString renders them as
 * Factory[type=A+B,adapter=...] using each class's getName().
 */
package unnamed;

public final class AdapterFactory implements AdapterProvider {
  public final Class type;
  public final Class keyType;
  public final EventHandler adapter;

  public AdapterFactory(Class type, Class keyType, EventHandler adapter) {
    this.type = type;
    this.keyType = keyType;
    this.adapter = adapter;
  }

  @Override public final String toString() {
    return "Factory[type=" + type.getName() + "+" + keyType.getName() + ",adapter=" + adapter.toString() + "]";
  }
}
