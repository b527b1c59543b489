/*
 * Provides a DefaultFeatureContext.Builder by reading a String key from keyProvider on each get
 * and asking the component for a new builder for that key.
 */
package unnamed;

import dagger.internal.Provider;

// Dagger factory that builds the feature context builder for a string key.
public final class EntryProvider implements Factory2 {
  public final GalleryBindings component;
  public final Provider keyProvider;

  public EntryProvider(GalleryBindings component, Provider keyProvider) {
    this.component = component;
    this.keyProvider = keyProvider;
  }

  public static EntryProvider create(
      GalleryBindings component, Provider keyProvider) {
    return new EntryProvider(component, keyProvider);
  }

  public static DefaultFeatureContext.Builder lookupEntry(
      GalleryBindings component, String key) {
    // checkNotNull rejects a null builder from the component, so neither lookupEntry nor get
    // returns null.
    return Preconditions3.checkNotNull(component.newFeatureContextBuilder(key));
  }

  @Override
  public DefaultFeatureContext.Builder get() {
    return lookupEntry(component, (String) keyProvider.get());
  }
}
