/*
 * Exposes a configuration object together with a matching state object.
 */
package unnamed;

public interface ConfigStateSource {
    ContentSource2 getConfig();

    ConfigState getState();
}
