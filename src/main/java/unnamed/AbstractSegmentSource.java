/*
 * Abstract segment source that supplies a request pipeline and a config, and builds a renderer for
 * a render context and wrapper.
 */
package unnamed;

public abstract class AbstractSegmentSource implements CallContext {
    public abstract ContentRequestPipeline getRequestPipeline();

    @Override
    public abstract SegmentConfig getConfig();

    public abstract SegmentRenderer createRenderer(RenderContext renderContext, ComponentWrapper dataWrapper);

}
