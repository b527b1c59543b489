/*
 * Immutable value holder for a player session request. It holds the target session state, a start
 * position, and callbacks for prepare, error and removal. equals, hashCode and toString each cover
 * all five fields.
 */
package unnamed;

import com.evtetec.dmp.PositionType;

import kotlin.jvm.functions.Function1;

public final class WindowSessionInfo {
    public final SessionState3 targetSessionState;
    public final PositionType startPosition;
    public final Function1 onPlayerPrepared;
    public final Function1 onPlayerError;
    public final Function1 onPlayerRemoved;
    /**
     * No argument is null-checked, but hashCode dereferences targetSessionState and startPosition,
     * so those two must be non-null for the object to be hashed.
     */
    public WindowSessionInfo(SessionState3 targetSessionState, PositionType startPosition, Function1 onPlayerPrepared, Function1 onPlayerError, Function1 onPlayerRemoved) {
        super();
        this.targetSessionState = targetSessionState;
        this.startPosition = startPosition;
        this.onPlayerPrepared = onPlayerPrepared;
        this.onPlayerError = onPlayerError;
        this.onPlayerRemoved = onPlayerRemoved;
    }
    public final Function1 getOnPlayerError() {
        return this.onPlayerError;
    }
    public final Function1 getOnPlayerPrepared() {
        return this.onPlayerPrepared;
    }
    public final Function1 getOnPlayerRemoved() {
        return this.onPlayerRemoved;
    }
    public final PositionType getStartPosition() {
        return this.startPosition;
    }
    public final SessionState3 getTargetSessionState() {
        return this.targetSessionState;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowSessionInfo)) {
            return false;
        }
        WindowSessionInfo other = (WindowSessionInfo) o;
        // The session state is compared by identity, so equal states must be the same instance, as
        // holds for enum constants; the other fields go through Equality.areEqual.
        if (this.targetSessionState != other.targetSessionState) {
            return false;
        }
        if (!Equality.areEqual(this.startPosition, other.startPosition)) {
            return false;
        }
        // Unless the callback objects define their own equality, two infos built with separately
        // created callbacks are unequal.
        if (!Equality.areEqual(this.onPlayerPrepared, other.onPlayerPrepared)) {
            return false;
        }
        if (!Equality.areEqual(this.onPlayerError, other.onPlayerError)) {
            return false;
        }
        if (!Equality.areEqual(this.onPlayerRemoved, other.onPlayerRemoved)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, null callbacks counting 0,
        // with int overflow wrapping. Example: state hash 1, position hash 2, all callbacks null
        // gives (1*31+2)*31 = 1023, then 31713, then 983103.
        int result = (this.targetSessionState.hashCode() * 31 + this.startPosition.hashCode()) * 31;
        result = (result + (this.onPlayerPrepared == null ? 0 : this.onPlayerPrepared.hashCode())) * 31;
        result = (result + (this.onPlayerError == null ? 0 : this.onPlayerError.hashCode())) * 31;
        return result + (this.onPlayerRemoved != null ? this.onPlayerRemoved.hashCode() : 0);
    }
    @Override
    public String toString() {
        // Lists all five fields; the callbacks print through their own toString.
        return "WindowSessionInfo(targetSessionState=" + this.targetSessionState + ", startPosition=" + this.startPosition
                + ", onPlayerPrepared=" + this.onPlayerPrepared + ", onPlayerError=" + this.onPlayerError
                + ", onPlayerRemoved=" + this.onPlayerRemoved + ")";
    }
}
