/*
 * Marks a raw javax.inject Provider for injection; it declares no members.
 */
package unnamed;

import javax.inject.Provider;

public interface RendererProvider extends Provider {
}
