/*
 * Abstract pipeline source whose subclasses supply a content request pipeline and build a handler
 * from an input, holder and options.
 */
package unnamed;

public abstract class AbstractTransformer implements PipelineSource {
   @Override
   public abstract ContentRequestPipeline createPipeline();

   public abstract PipelineHandler createHandler(PipelineInput input, ViewPresenterHolder holder, PipelineOptions options);
}
