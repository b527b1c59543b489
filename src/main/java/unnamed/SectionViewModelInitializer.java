/*
 * Deferred builder for a section's HomeFeedScreen. It captures the screen function, section,
 * input, renderer configuration and both owners, and invoke calls the function once with screen
 * arguments, a store owner tied to the section id, and the lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SectionViewModelInitializer implements Function0 {
    public final ConfigInput $container;
    public final LifecycleOwner $lifecycleOwner;
    public final Function3 $createScreen;
    public final PrismContentConfiguration $rendererRegistry;
    public final Section $section;
    public final ViewModelStoreOwner $viewModelStoreOwner;

    public SectionViewModelInitializer(Function3 function3, Section section, ConfigInput configInput, PrismContentConfiguration prismContentConfiguration, ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner) {
        this.$createScreen = function3;
        this.$section = section;
        this.$container = configInput;
        this.$rendererRegistry = prismContentConfiguration;
        this.$viewModelStoreOwner = viewModelStoreOwner;
        this.$lifecycleOwner = lifecycleOwner;
    }

    /**
     * The arguments hold the section id, the section, the input's source config and a
     * configuration. The store owner comes from ViewModelStoreBinder keyed by the section id, and
     * the result is cast to HomeFeedScreen, so a function returning any other type fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke() {
        PrismContentConfiguration configuration;
        // The section's own configuration wins over the shared renderer registry.
        return (HomeFeedScreen) this.$createScreen.invoke(
            new ScreenArguments(this.$section.getId(), this.$section, this.$container.getSourceConfig(),
                (configuration = this.$section.getContentConfiguration()) == null ? this.$rendererRegistry : configuration),
            ViewModelStoreBinder.getStoreOwner(this.$viewModelStoreOwner, this.$section.getId()),
            this.$lifecycleOwner.getLifecycle());
    }
}
