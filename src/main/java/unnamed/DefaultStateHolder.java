/*
 * Builder over StateHolderMessage's default instance; the marker constructor ignores its argument
 * and delegates.
 */
package unnamed;

public final class DefaultStateHolder extends BaseBuilder2 implements MessageAccessor {
    public DefaultStateHolder() {
          super(StateHolderMessage.getDefaultInstance());
      }

    public DefaultStateHolder(BaseMarker3 marker) {
        this();
    }
}
