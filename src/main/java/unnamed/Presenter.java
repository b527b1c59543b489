package unnamed;

import io.reactivex.Observable;

/**
 * The component feed's updates from fastcast messages: what a message yields ({@code observe}),
 * a message the feed is attached to ({@code attach}), and dropping what was kept ({@code clear}).
 */
public interface Presenter {
    Observable observe(FastcastMessage message);

    void clear();

    void attach(FastcastMessage message);
}
