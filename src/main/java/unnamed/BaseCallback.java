/*
 * Builder2 subtype that adds only a nested Params interface extending ListenerBaseParams.
 */
package unnamed;

public interface BaseCallback extends Builder2
{
    public interface Params extends Builder2.ListenerBaseParams
    {
    }
}
