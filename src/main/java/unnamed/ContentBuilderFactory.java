/*
 * Fills a ContentModel builder with the given content and options, adds a freshly made
 * MviCycleConfig, and returns the built model.
 */
package unnamed;

public final class ContentBuilderFactory {

    public final ContentModel buildContent(ContentModel.Builder builder, ContentData content, ViewModelHolder mviCycleOptions) {
        // The trailing (2, null) selects the default-argument constructor.
        return builder
                .content(content)
                .options(mviCycleOptions)
                .cycle(new MviCycleConfig(new MviCycle(true, null, 2, null)))
                .build();
    }
}
