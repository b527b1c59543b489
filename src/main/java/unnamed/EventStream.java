package unnamed;

import io.reactivex.Observable;

public interface EventStream extends EventChannel {

  Observable subscribeTo(String tag);

}
