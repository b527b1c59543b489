package unnamed;

public interface ProcessorSpec {

    AspectRatioResolver getConfig();

    Bucketer getCallback();

    /**
     * Its only operation is producing the finished spec.
     */
    interface Builder {

        ProcessorSpec build();

    }
}
