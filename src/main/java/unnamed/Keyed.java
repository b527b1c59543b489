/*
 * Exposes the implementing object's EntryKey through getKey.
 */
package unnamed;

public interface Keyed {
   EntryKey getKey();
}
