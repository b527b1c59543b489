/*
 * An SvgWriter that does nothing. close and write ignore their input. createEntry and createOutput
 * return shared no-op singletons. toString reports the SvgWriter interface name.
 */
package unnamed;

public final class NoOpSvgWriter implements SvgWriter {
    public static final SvgWriter INSTANCE = new NoOpSvgWriter();

    @Override
    public void close() {
    }

    @Override
    public SvgEntry.Builder createEntry(String string) {
        return NoOpEntryBuilder.INSTANCE;
    }

    @Override
    public WriterOutput createOutput(WriterContext writerContext, Object object) {
        return NoOpOutput.INSTANCE;
    }

    @Override
    public String toString() {
        return SvgWriter.class.getSimpleName();
    }

    @Override
    public void write(WriterOutput writerOutput, WriterContext writerContext, Object object) {
    }
}
