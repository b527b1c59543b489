/*
 * Named2 subtype that also exposes its Parent2 source through getSource.
 */
package unnamed;

public interface ParentSourceProvider extends Named2 {

  Parent2 getSource();
}
