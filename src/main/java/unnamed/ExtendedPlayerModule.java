/*
 * Declares how the extended player activity's view-model holder is built from it and the app's
 * dependencies.
 */
package unnamed;

import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;

/**
 * The module ExtendedPlayerUcaFactory calls: createUca.
 */
public interface ExtendedPlayerModule {
    ViewModelHolder createUca(ExtendedPlayerActivity activity, AppDependencies dependencies);
}
