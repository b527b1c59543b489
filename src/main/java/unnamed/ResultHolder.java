/*
 * Interface with one accessor that returns the ResultPayload an implementer holds.
 */
package unnamed;

public interface ResultHolder {

  ResultPayload getPayload();
}
