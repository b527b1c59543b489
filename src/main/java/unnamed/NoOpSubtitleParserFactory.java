/*
 * Subtitle parser factory that accepts no format: it reports support level 1, rejects every
 * descriptor and throws if asked for a parser.
 */
package unnamed;

public final class NoOpSubtitleParserFactory implements Routes {
    @Override
    public final int getSupportLevel(Descriptor descriptor) {
        return 1;
    }

    @Override
    public final boolean supportsFormat(Descriptor descriptor) {
        return false;
    }

    @Override
    public final SubtitleParser createParser(Descriptor descriptor) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
}
