/*
 * Builder over ScreenMessage's default instance; the marker argument is ignored.
 */
package unnamed;

public final class ScreenViewModel extends BaseBuilder2 implements MessageAccessor {
    public ScreenViewModel(ScreenBuilderMarker marker) {
          super(ScreenMessage.getDefaultInstance());
      }
}
