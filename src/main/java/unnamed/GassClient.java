/*
 * Sends one request to a bound service on its own HandlerThread and passes the reply to a waiting
 * caller through a blocking queue. The constructor starts the thread and begins connecting, and
 * the connection callbacks run on that thread's looper. onConnected fetches signals and queues the
 * response. Failure and suspension queue an empty response instead. awaitResponse blocks the
 * caller for up to 50 seconds on the queue, reports timing to the status listener, and sets a
 * global availability status from the response code.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class GassClient implements ServiceClient.ConnectedListener, ServiceClient.FailedListener
{

    public final String requestTag;
    public final ClientRequest request;
    public final String requestPayload;
    public final StatusListener statusListener;
    public final HandlerThread handlerThread;
    /**
     * Wall-clock start time; every elapsed time passed to reportEvent is measured from here, not
     * from the individual call.
     */
    public final long startTime;
    public final ConnectionClient client;
    /**
     * Filled from the connection callbacks on the handler thread and drained by awaitResponse on
     * the caller's thread.
     */
    public final LinkedBlockingQueue responses;

    public GassClient(Context context, int mode, ClientRequest request, String tag, String payload, String label, StatusListener statusreporter)
    {
        requestTag = tag;
        this.request = request;
        requestPayload = payload;
        statusListener = statusreporter;
        handlerThread = new HandlerThread("GassDGClient");
        handlerThread.start();
        startTime = System.currentTimeMillis();
        client = new ConnectionClient(context, handlerThread.getLooper(), this, this, 19621000);
        responses = new LinkedBlockingQueue();
        // Every field is assigned before this call, because callbacks started by connecting read
        // them on the handler thread.
        client.checkAvailabilityAndConnect();
    }

    public final ClientResponse awaitResponse(int attempt)
    {

        ClientResponse clientresponse = null;
        try
        {
            // Waits up to 50,000 ms. A timeout leaves the response null, and so does an interrupt,
            // which is reported as event 2009.
            clientresponse = (ClientResponse) responses.poll(50000L, TimeUnit.MILLISECONDS);
        }
        catch(InterruptedException interruptedexception)
        {
            reportEvent(2009, startTime, interruptedexception);
        }
        // Reported whether or not a response arrived.
        reportEvent(0xbb4, startTime, null);
        // Code 7 marks the service disabled and any other code marks it enabled; with no response
        // the status is left unchanged.
        if(clientresponse != null)
            if(clientresponse.code == 7)
                StatusListener.setStatus(ServiceAvailability.DISABLED);
            else
                StatusListener.setStatus(ServiceAvailability.ENABLED);
        // Callers never receive null: a missing response becomes emptyResponse().
        if(clientresponse == null)
            return emptyResponse();
        else
            return clientresponse;
    }


    public static ClientResponse emptyResponse()
    {
        // Code 1 with a null first argument is what failure, suspension and timeout all yield.
        return new ClientResponse(null, 1);
    }

    public final void disconnectClient() {
        if (client != null)
            if (client.isConnected() || client.isConnecting())
                client.disconnect();
    }

    public final ServiceInterface getServiceOrNull()
    {
        try
        {
            // Returns null when getService throws IllegalStateException or DeadObjectException, so
            // onConnected can stop without throwing.
            return client.getService();
        }
        catch(IllegalStateException | DeadObjectException exception)
        {
            return null;
        }
    }

    public final void reportEvent(int eventCode, long start, Exception exception)
    {
        long elapsed = System.currentTimeMillis() - start;
        statusListener.report(eventCode, elapsed, exception);
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        ServiceInterface serviceinterface = getServiceOrNull();
        // Returning here happens before the try, so nothing is queued and awaitResponse waits out
        // its timeout.
        if(serviceinterface == null)
            return;
        try
        {
            // Builds the message from the constructor's request, tag and payload. If anything
            // throws, the error is wrapped, reported as 2010, and no response is queued.
            ClientResponse clientresponse = serviceinterface.fetchSignals(new RequestMessage(1, request, requestTag, requestPayload));
            reportEvent(5011, startTime, null);
            responses.put(clientresponse);
        }
        catch(Throwable throwable)
        {
            Exception exception = new Exception(throwable);
            reportEvent(2010, startTime, exception);
        }
        finally
        {
            // Disconnect and thread shutdown run after the fetch whether it succeeded or failed.
            disconnectClient();
            handlerThread.quit();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure connectionresult)
    {
        try
        {
            reportEvent(0xfac, startTime, null);
            handlerThread.quit();
            // Queues an empty response so a waiting awaitResponse returns at once instead of
            // waiting for its timeout.
            responses.put(emptyResponse());
            return;
        }
        catch(InterruptedException interruptedexception) { }
    }

    @Override
    public final void onConnectionSuspended(int cause)
    {
        try
        {
            reportEvent(0xfab, startTime, null);
            handlerThread.quit();
            // Same as connection failure: the waiter gets an empty response and the handler thread
            // stops.
            responses.put(emptyResponse());
            return;
        }
        catch(InterruptedException interruptedexception) { }
    }
}
