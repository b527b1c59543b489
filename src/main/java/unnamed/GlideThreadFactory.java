/*
 * Creates threads named glide-active-resources, each running its task at lowered priority through
 * PriorityRunnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public class GlideThreadFactory implements ThreadFactory {
    public GlideThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), "glide-active-resources");
    }
}
