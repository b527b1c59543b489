/*
 * Lends a short-lived GraphicsLayer to a callback. The GraphicsContext comes from the node's
 * composition locals and creates a layer, then the callback runs. The layer is released in finally
 * even if the callback throws, so the callback must not keep the layer after it returns.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;

public abstract class GraphicsLayerHelper {

    public static final void withGraphicsLayer(CompositionLocalConsumerModifierNode compositionLocalConsumerModifierNode, Function1 function1) {
        // A null node or callback throws NullPointerException here, before any layer exists.
        compositionLocalConsumerModifierNode.getClass();
        function1.getClass();
        GraphicsContext graphicsContext = CompositionLocalConsumerModifierNodeKt.currentValueOf(compositionLocalConsumerModifierNode, CompositionLocalsKt.getLocalGraphicsContext());
        GraphicsLayer createGraphicsLayer = graphicsContext.createGraphicsLayer();
        try {
            function1.invoke(createGraphicsLayer);
        } finally {
            graphicsContext.releaseGraphicsLayer(createGraphicsLayer);
        }
    }
}
