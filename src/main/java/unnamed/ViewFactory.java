/*
 * Builds a ButtonIcon for a button component inside a Compose composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ViewFactory {
    ButtonIcon createView(AdaptiveCardModel.Element2.ButtonComponent2 buttonComponent, Composer composer, int i);
}
