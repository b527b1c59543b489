/*
 * Assembles a family of session objects from one SessionConfig and a LogConfig. The constructor
 * copies the config's factories, handler and dispatcher into fields. The create* methods then wire
 * new objects from those fields and from each other, building fresh sub-objects on every call.
 * setSession supplies the name and owner that later create calls capture; pending is one list
 * shared with every MessageLogger and emptied by drainPending. release tears the state down and
 * clears two static registries.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SessionManager {
    /**
     * Static, so every instance shares it; nothing in this class assigns it.
     */
    public static Map cacheMap;
    public TimerFactory timerFactory;
    public ResponseFactory responseFactory;
    public SessionConfig config;
    public Clock2 requestFactory;
    public StreamSink handler;
    public Dispatcher dispatcher;
    public SenderFactory senderFactory;
    public LogSink2 queueFactory;
    public LogConfig logger;
    public SessionOwner owner;
    public Map extras = null;
    public List pending = new LinkedList();
    public String name = null;
    public static Map sharedMap;

    /**
     * This one call builds four MessageLogger objects: createParser makes one, and createCallbacks
     * makes one directly and two more through createPipeline and createSender.
     */
    public CallbackTimeouts createHeaders() {
        return new CallbackTimeouts(this.createParser());
    }

    public SessionManager(SessionConfig sessionConfig, LogConfig logConfig) {
        this.config = sessionConfig;
        this.requestFactory = this.config.getRequestFactory();
        this.responseFactory = this.config.getResponseFactory();
        this.handler = this.config.getHandler();
        this.senderFactory = this.config.getSenderFactory();
        this.timerFactory = this.config.getTimerFactory();
        this.queueFactory = this.config.getQueueFactory();
        this.dispatcher = this.config.getDispatcher();
        // A null LogConfig is replaced by a new default one, so getLogger() returns non-null until
        // release().
        LogConfig logConfig2 = logConfig == null ? new LogConfig() : logConfig;
        this.logger = logConfig2;
    }

    public SessionBody createBody() {
        return new SessionBody(this.createSession(), this.createStream(), this.createEncoder());
    }

    public SessionCallbacks createCallbacks() {
        return new SessionCallbacks(this.createSession(), this.createPipeline(), this.getLogger());
    }

    /**
     * Returns the dispatcher field; the handler field is used only by createSender.
     */
    public Dispatcher getHandler() {
        return this.dispatcher;
    }

    public HttpRequestSender createSender() {
        return new HttpRequestSender(this.createSession(), this.handler, this.getLogger());
    }

    public Encoder createEncoder() {
        return new DefaultEncoder();
    }

    public MessageLogger createSession() {
        // Every logger shares this.pending, so entries it adds show up in drainPending. The name
        // is whatever setSession last stored, or null if setSession was never called.
        return new MessageLogger(this.queueFactory, this.requestFactory, this.getLogger(), this.pending, this.name);
    }

    public SessionPipeline createPipeline() {
        // owner is read at call time, so setSession must come first or the pipeline receives null.
        return new SessionPipeline(this.createSession(), this.createSender(), this.owner);
    }

    public SessionClock createClock() {
        return new SessionClock();
    }

    public SessionTask createTask(SessionOwner sessionOwner, SessionBody sessionBody) {
        // Passes this manager so the task can reach it later.
        return new SessionTask(sessionOwner, sessionBody, this);
    }

    public SessionStream createStream() {
        return new SessionStream(this.createSession(), this.senderFactory, this.createHeaders(), this.getLogger());
    }

    public SessionSink createSink() {
        return new SessionSink(this.createSession(), this.timerFactory, this.createCallbacks(), this.extras);
    }

    public SessionCodec createCodec() {
        return new SessionCodec(this.requestFactory);
    }

    public TimerScheduler createParser() {
        return new TimerScheduler(this.createSession(), this.responseFactory, this.createCallbacks());
    }

    public void setSession(String string, SessionOwner sessionOwner) {
        this.name = string;
        this.owner = sessionOwner;
    }

    public List drainPending() {
        // Copies then clears, so the caller owns a snapshot and later additions go to the emptied
        // shared list. The cast needs pending to still be the list made at construction, so this
        // must not run after release(), which nulls it.
        LinkedList linkedList = (LinkedList)((LinkedList)this.pending).clone();
        this.pending.clear();
        return linkedList;
    }

    public TimerFactory getTimerFactory() {
        return this.timerFactory;
    }

    public LogConfig getLogger() {
        return this.logger;
    }

    public ResponseFactory getResponseFactory() {
        return this.responseFactory;
    }

    public Map getCacheMap() {
        return cacheMap;
    }

    public Map getSharedMap() {
        return sharedMap;
    }

    public void release() {
        // The null check makes a second release() skip config.release().
        if (this.config != null) {
            this.config.release();
            this.config = null;
        }
        this.name = null;
        this.logger = null;
        if (this.pending != null) {
            this.pending.clear();
            this.pending = null;
        }
        // These are static calls and are not tied to this instance.
        SharedRegistry.clear();
        SharedCache.clear();
    }
}
