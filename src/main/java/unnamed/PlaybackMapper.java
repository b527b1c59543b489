package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Binds four values and forwards its argument, cast to ClassifierResolver, to
 * PlaybackRouter.route. Any other argument type throws ClassCastException.
 */
public class PlaybackMapper implements Function1 {
    public final MediaConfig config;
    public final PlaybackRouter router;
    public final DescriptorModel descriptor;
    public final TypeAttributeSet attributes;

    public PlaybackMapper(MediaConfig mediaConfig, PlaybackRouter playbackRouter, DescriptorModel descriptorModel,
                          TypeAttributeSet typeAttributeSet) {
        this.config = mediaConfig;
        this.router = playbackRouter;
        this.descriptor = descriptorModel;
        this.attributes = typeAttributeSet;
    }

    @Override
    public Object invoke(Object p0) {
        return PlaybackRouter.route(this.config, this.router, this.descriptor, this.attributes, (ClassifierResolver) p0);
    }
}
