/*
 * Final class implementing JavaFX Callback without declaring any members.
 */
package unnamed;

import javafx.util.Callback;

public final class NoOpCallback7 implements Callback {}
