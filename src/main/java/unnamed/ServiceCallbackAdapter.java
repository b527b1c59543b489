/*
 * Routes four callback kinds to an EventDispatcher. Data events and data-update events each go to
 * their own dispatch method. Both screenshot callbacks go to dispatchScreenshot and differ only in
 * the last argument: 2 for the third callback and 1 for the fourth.
 */
package unnamed;

public final class ServiceCallbackAdapter implements EventCallback {
    public final EventDispatcher delegate;

    public ServiceCallbackAdapter(EventDispatcher callback) {
        delegate = callback;
    }

    @Override
    public final void onFirstEvent(DataEvent event, EventResult result) {
        delegate.dispatchData(event, result);
    }

    @Override
    public final void onSecondEvent(DataUpdateEvent event, EventResult result) {
        delegate.dispatchDataUpdate(event, result);
    }

    @Override
    public final void onThirdEvent(ScreenshotEvent event, EventResult result) {
        delegate.dispatchScreenshot(event, result, 2);
    }

    @Override
    public final void onFourthEvent(ScreenshotEvent event, EventResult result) {
        delegate.dispatchScreenshot(event, result, 1);
    }
}
