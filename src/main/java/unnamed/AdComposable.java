/*
 * Declares a Compose-rendered ad and the ad metadata it exposes: system, id, parameters and title.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

public interface AdComposable {

    public interface AdData {
        String getAdSystem();

        String getId();

        Map getParameters();

        String getTitle();
    }

    void Render(Composer composer, int i);
}
