/*
 * Builds a Resolution from a resolve request together with a name and value pair.
 */
package unnamed;

public interface RequestFactory4 {
   Resolution createRequest(ResolveRequest request, String name, String value);
}
