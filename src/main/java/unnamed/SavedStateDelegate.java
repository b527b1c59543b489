/*
 * StateProperty that holds a SavedStateHandle, a Compose Saver and an initializer function; all
 * three are set once in the constructor and never reassigned.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function0;

public final class SavedStateDelegate implements StateProperty {
   public final SavedStateHandle savedStateHandle;
   public final Saver saver;
   public final Function0 initializer;

   public SavedStateDelegate(SavedStateHandle savedStateHandle, Saver saver, Function0 initializer) {
      this.savedStateHandle = savedStateHandle;
      this.saver = saver;
      this.initializer = initializer;
   }
}
