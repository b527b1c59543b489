/*
 * Supplies an aspect-ratio resolver and a bucketer; Builder produces an instance.
 */
package unnamed;

public interface ProcessorSpec {

    AspectRatioResolver getAspectRatioResolver();

    Bucketer getBucketer();

    interface Builder {

        ProcessorSpec build();

    }
}
