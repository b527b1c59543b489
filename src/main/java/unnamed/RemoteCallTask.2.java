/*
 * Stores a service holder, an event name and an argument. perform unwraps the holder's service,
 * casts it to RemoteEventService, and calls logTriggeredEvent with code 5, the name, the wrapped
 * argument and two wrapped nulls.
 */
package unnamed;

import android.os.RemoteException;

/** Task that makes a remote service method call. */
public final class RemoteCallTask extends BaseRemoteTask {

  public final ServiceHolder serviceHolder;
  public final String eventName;
  public final Object arg;

  public RemoteCallTask(ServiceHolder serviceHolder, boolean unusedFlag, int unusedType, String eventName,
      Object arg, Object unusedArg1, Object unusedArg2) {
    // The base task always gets false, whatever flag is passed in.
    super(serviceHolder, false);
    this.serviceHolder = serviceHolder;
    this.eventName = eventName;
    this.arg = arg;
  }

  @Override
  public final void perform() throws RemoteException {
    ((RemoteEventService) TaskUtils.unwrap(ServiceHolder.getService(serviceHolder)))
        .logTriggeredEvent(5, eventName, ImageLoader3.wrap(arg),
            ImageLoader3.wrap(null), ImageLoader3.wrap(null));
  }
}
