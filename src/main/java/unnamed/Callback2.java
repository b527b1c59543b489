/*
 * Callback that gets an RxJava SingleEmitter, through which it signals one value or an error.
 */
package unnamed;

import io.reactivex.SingleEmitter;

public interface Callback2 {
    void handle(SingleEmitter emitter);
}
