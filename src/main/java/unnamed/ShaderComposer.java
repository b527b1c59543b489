/*
 * Combines two shaders into a ComposeShader that draws them together using the given blend mode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public abstract class ShaderComposer {
    public static ComposeShader compose(Shader shaderA, Shader shaderB, BlendMode blendMode) {
        return new ComposeShader(shaderA, shaderB, blendMode);
    }
}
