/*
 * Defines a picture-in-picture player control. The static initializer builds pipControl from a
 * string resource, the enterPipControl skin and the predicate isPipAllowed. That predicate holds
 * only when the player supports picture-in-picture and is not casting.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class PipControls {
    public static final IconButtonPlayerControlSkinProvider enterPipControl = new IconButtonPlayerControlSkinProvider("base.enter.pip.control", DrawableIds4.icon_enter_pip, null, 0.0f, 0.0f, 0L, null, null, 252, null);
    public static final PipControl pipControl;

    public static boolean isPipAllowed(PlayerViewState state) {
        return state.getPlayer().isPipSupported() && !CastControlUtils.getCastControl(state).isCasting();
    }

    public static final PipControl getPipControl() {
        return pipControl;
    }

    static {
        // The lambda casts its argument, so it must be given a PlayerViewState.
        Function1 function = state -> isPipAllowed((PlayerViewState) state);
        pipControl = new PipControl(StringResources2.picture_in_picture, enterPipControl, SharedInstanceHolder3.INSTANCE, function, null, 16, null);
    }
}
