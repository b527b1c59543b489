/*
 * A tag containing "uplynk" gets the UplynkId3FrameSource, any other tag gets the default source,
 * and a null tag throws.
 */
package unnamed;

public final class SourceFactoryProvider implements SourceFactory {
    @Override
    public Id3FrameSource create(String tag) {
        tag.getClass();
        return StringUtils.contains(tag, "uplynk", true) ? (Id3FrameSource) new UplynkId3FrameSource() : new DefaultId3FrameSource();
    }
}
