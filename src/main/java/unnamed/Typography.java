/*
 * Declares the app's text styles as twenty TextStyle getters: fifteen standard display, headline,
 * title, body and label roles in three sizes, plus five extra roles.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public interface Typography {
    TextStyle displayLarge();
    TextStyle displayMedium();
    TextStyle displaySmall();
    TextStyle headlineLarge();
    TextStyle headlineMedium();
    TextStyle headlineSmall();
    TextStyle titleLarge();
    TextStyle titleMedium();
    TextStyle titleSmall();
    TextStyle bodyLarge();
    TextStyle bodyMedium();
    TextStyle bodySmall();
    TextStyle labelLarge();
    TextStyle labelMedium();
    TextStyle labelSmall();
    TextStyle titleExtraLarge();
    TextStyle labelExtraLarge();
    TextStyle captionLarge();
    TextStyle captionSmall();
    TextStyle overlineLarge();
}
