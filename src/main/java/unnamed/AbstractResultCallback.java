package unnamed;

import com.evtetec.mvi.MviEvent;

/**
 * Declares no members, so subclasses supply the whole MviEvent contract.
 */
public abstract class AbstractResultCallback implements MviEvent {
}
