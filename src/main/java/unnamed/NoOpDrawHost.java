/*
 * Provides a DrawHost that never waits: awaitFrame and awaitReady return Unit at once, and
 * awaitFrame never calls onDraw. It exposes two five-argument draw actions as shared singletons.
 * One forwards the scope, size, alpha and color filter to the Painter's draw, and the other
 * ignores them. Builder hands back the single INSTANCE.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class NoOpDrawHost implements DrawHost {
    public static final NoOpDrawHost INSTANCE = new NoOpDrawHost();

    public static final Invoke5 painterDraw = NoOpDrawHost.PainterDrawAction.INSTANCE;

    public static final Invoke5 noOpDraw = NoOpDrawHost.NoOpDrawAction.INSTANCE;

    @Override
    public Object awaitFrame(final Function0 onDraw, final Continuation $completion) {
        return Unit.INSTANCE;
    }

    @Override
    public Invoke5 getPainterDraw() {
        return painterDraw;
    }

    @Override
    public Invoke5 getNoOpDraw() {
        return noOpDraw;
    }

    @Override
    public Object awaitReady(final Continuation $completion) {
        return Unit.INSTANCE;
    }

    public static final class PainterDrawAction extends LambdaBase implements Invoke5 {

        public PainterDrawAction() {
            // The 5 matches the five arguments that invoke accepts.
            super(5);
        }

        public final void draw(DrawScope scope, Painter painter, long size, float alpha, ColorFilter colorFilter) {
            painter.draw_x_KDEd0(scope, size, alpha, colorFilter);
        }

        @Override
        public Object invoke(Object scope, Object painter, Object size, Object alpha, Object colorFilter) {
            // Unboxes the generic arguments: size arrives as a boxed Size and is unwrapped to its
            // packed long, and alpha may be any Number.
            draw((DrawScope) scope, (Painter) painter, ((Size) size).unbox_impl(), ((Number) alpha).floatValue(), (ColorFilter) colorFilter);
            return Unit.INSTANCE;
        }

        public static final NoOpDrawHost.PainterDrawAction INSTANCE;

        static {
            NoOpDrawHost.PainterDrawAction instance = new NoOpDrawHost.PainterDrawAction();
            INSTANCE = instance;
        }
    }

    public static final class NoOpDrawAction extends LambdaBase implements Invoke5 {

        public NoOpDrawAction() {
            super(5);
        }

        /**
         * Draws nothing.
         */
        public final void draw(DrawScope scope, Painter painter, long size, float alpha, ColorFilter colorFilter) {
        }

        @Override
        public Object invoke(Object scope, Object painter, Object size, Object alpha, Object colorFilter) {
            // invoke still casts every argument, so wrongly typed arguments throw
            // ClassCastException even though draw does nothing.
            draw((DrawScope) scope, (Painter) painter, ((Size) size).unbox_impl(), ((Number) alpha).floatValue(), (ColorFilter) colorFilter);
            return Unit.INSTANCE;
        }

        public static final NoOpDrawHost.NoOpDrawAction INSTANCE;

        static {
            NoOpDrawHost.NoOpDrawAction instance = new NoOpDrawHost.NoOpDrawAction();
            INSTANCE = instance;
        }
    }

    public static final class Builder implements DrawHost.Builder {
        public static final NoOpDrawHost.Builder INSTANCE = new NoOpDrawHost.Builder();

        @Override
        public NoOpDrawHost build() {
            // Every build returns the same shared host.
            return NoOpDrawHost.INSTANCE;
        }
    }
}
