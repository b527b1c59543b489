/*
 * Builds an extractor from a constructor that ExtractorLoader is asked for on every call, and
 * returns null when none can be had. A ClassNotFoundException sets loadFailed, so later calls skip
 * the lookup. Other lookup errors surface as RuntimeException, while a constructor that throws is
 * logged and yields null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtensionLoader {
    public final ExtractorLoader extractorLoader;
    public final AtomicBoolean loadFailed;

    public ExtensionLoader(ExtractorLoader extractorLoader) {
        this.extractorLoader = extractorLoader;
        this.loadFailed = new AtomicBoolean(false);
    }

    /**
     * The arguments go straight to newInstance, so they must match the loaded constructor's
     * parameter list.
     */
    public final UriHandler createExtractor(Object... args) {
        Constructor constructor = this.loadExtractor();
        if (constructor == null) {
            return null;
        } else {
            try {
                return (UriHandler)constructor.newInstance(args);
            } catch (Exception e) {
                ExtractionLogger.logWarning("Unexpected error creating extractor", e);
                return null;
            }
        }
    }

    private final Constructor<? extends UriHandler> loadExtractor() {

        // Locking on the flag serializes lookups and the setting of the latch.
        synchronized(this.loadFailed) {
            if (this.loadFailed.get()) {
                return null;
            } else {
                Constructor loader;
                try {
                    loader = this.extractorLoader.loadConstructor();
                } catch (ClassNotFoundException e) {
                    this.loadFailed.set(true);
                    return null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }

                return loader;
            }
        }
    }
}
