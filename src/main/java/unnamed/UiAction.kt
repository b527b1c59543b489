package unnamed

/**
 * Marker of an MVI result: what processing an intent yields and a reducer folds into the state.
 */
interface UiAction
