/*
 * Exposes two sets, an adapter registry and a receiver registry.
 */
package unnamed;

import java.util.Set;

public interface Dependencies {

	Set getIds();

	AdapterRegistry getConfig();

	ReceiverRegistry getTracker();

	Set getListeners();
}
