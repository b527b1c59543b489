package unnamed;

import io.reactivex.Observable;

/**
 * The component feed's updates from fastcast messages: what a message yields ({@code observe}),
 * a message the feed is attached to ({@code onAttach}), and dropping what was kept ({@code reset}).
 */
public interface Presenter {
    Observable observe(FastcastMessage message);

    void reset();

    void onAttach(FastcastMessage message);
}
