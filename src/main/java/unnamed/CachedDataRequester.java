/*
 * Fetches a flat key/value dataset with HTTP GET, caches it per key in a synchronized map, and
 * hands back fallback data when offline, when the URL is empty, when a request fails or when
 * nothing arrives in time. requestData sends the first request and blocks the calling thread on a
 * private lock for up to 30 seconds. RetryingRequestListener parses the JSON reply into a map,
 * stores a CacheEntry under the caller's key and wakes the waiter. On an error, the first listener
 * caches a copy of the fallback data and wakes the waiter, then a chain of listeners resends up to
 * five times. Results from those retries reach the caller's ResponseCallback instead. _req_type,
 * _req_key, _fallback_data and _req_continue are shared between the requester and every listener
 * it creates.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class CachedDataRequester {

    /**
     * Request type for the next send. requestData overwrites it, and retries read whatever value
     * the most recent requestData stored.
     */
    public int                                                      _req_type                   = 3;
    /**
     * Maps a caller's cache key to a CacheEntry. An entry stays until clearCache, and while it
     * exists requestData for that key returns it without sending anything.
     */
    public Map                                                      _cache                      = null;
    public MeasurementSession                                       _sdk                        = null;
    public RequestManager                                           _req_mngr                   = null;
    public ConfigStore                                              _config                     = null;
    public PingUtils                                                _utils                      = null;
    /**
     * Returned by requestData on every early exit, timeout or exception, and copied into the cache
     * when a first attempt fails; null unless setFallbackData was called.
     */
    public Map                                                      _fallback_data              = null;
    /**
     * Key handed to the request manager and used as the log tag; it is separate from the per-call
     * cache key given to requestData.
     */
    public String                                                   _req_key                    = "";
    /**
     * Holds only the most recently created request, replaced by requestData and by each retry.
     */
    public RequestManager.Request                                   _req_continue               = null;

    public CachedDataRequester(MeasurementSession sdk)
    {
        _sdk        = sdk;
        // Wrapped as synchronized because listener callbacks write entries while requestData reads
        // them. The callback has to run on another thread for its notifyAll to end requestData's
        // wait early.
        _cache      = Collections.synchronizedMap(new HashMap());
        _req_mngr   = _sdk.getRequestManager();
        _config     = _sdk.getConfig();
        _utils      = _sdk.getUtils();
    }

    /**
     * Clear the data requester cache.
     */
    public void clearCache()
    {
        _cache.clear();
    }

    /**
     * Set the fallback data to be used if no cached data is available or a request error has occurred.
     * @param key requester key value
     * @param fallback dataset
     */
    public void setFallbackData(String key, Map fallback)
    {
        // Both values apply to every later request until they are replaced.
        _fallback_data  = fallback;
        _req_key        = key;
    }

    /**
     * Get handler object
     * @return response handler object
     */
    public ResponseCallback getHandler(String key)
    {
        ResponseCallback    ret_val = null;

        // Returns null both when no entry exists for the key and when the stored entry has no
        // handler.
        if(_cache.containsKey(key))
        {
            CacheEntry  entry   = (CacheEntry)_cache.get(key);

            if (entry != null)
                ret_val = entry.getHandler();
        }

        return ret_val;
    }

    /**
     * Get cached response data
     * @param key requester key value
     * @return dataset
     */
    public Map getCachedData(String key)
    {
        Map     ret_val = null;

        if(_cache.containsKey(key))
        {
            CacheEntry  entry   = (CacheEntry)_cache.get(key);

            if(entry != null)
                ret_val = entry.getData();
        }

        return ret_val;
    }

    /**
     * Requester for a specific content
     * @param type expected request type
     * @param source method caller source
     * @param key cache key tied to the request
     * @param req request URL
     * @param handler request callback object
     * @return response data set
     */

    public Map requestData(      int                                    type,
                                 String                                 source,
                                 String                                 key,
                                 String                                 req,
                                 ResponseCallback                       handler)
    {
        // Starting from the fallback means every break below returns it unless a cached entry
        // replaces it.
        Map ret_val = _fallback_data;
        String ret_txt = PingUtils.toLogString(ret_val);

        try {
            // The do/while(false) only gives the checks below a common exit by break, so all paths
            // reach the single return.
            do {
                if(_req_mngr == null || _config == null)
                {
                    _sdk.logError(9, 'E', "(%s) Data request aborted. No request manager and/or config objects", source);

                    break;
                }

                //Init
                boolean isConfigAvailable   = _config.isConfigReceived();
                boolean canPing             = _utils.canPing();

                if(_cache == null)
                    break;

                // A cached entry is returned without touching the network, even when it is the
                // fallback copy stored after a failed first attempt. This lasts until clearCache
                // runs or a later successful retry overwrites the entry.
                if(_cache.containsKey(key))
                {
                    ret_val = ((CacheEntry)_cache.get(key)).getData();
                    ret_txt = PingUtils.toLogString(ret_val);

                    _sdk.log('I', "(%s) Data request response already available. Use data available (%s)", source, ret_txt);

                    break;
                }

                // Checked after the cache lookup, so cached data is still served while offline.
                if(!isConfigAvailable || !canPing)
                {
                    _sdk.log('I', "(%s) Offline. No config file yet received or AppSdk offline. Use data available (%s)", source, ret_txt);

                    break;
                }

                if(req == null || req.isEmpty())
                {
                    _sdk.log('I', "(%s) Failed data request. Empty URL. Use data available (%s)", source, ret_txt);

                    break;
                }

                //Init synchronization helpers
                final Object lock = new Object();

                //Send data request
                _req_continue    = _req_mngr.new Request(   _req_key, new RetryingRequestListener(_req_mngr, _req_key, handler, lock, key, req),
                                                            30000, 30000, false);

                _req_continue.setHeaders(null);
                _req_continue.setMethod("GET");

                // The listener was built with the bare URL, so retries start again from it.
                // Example: with a URL ending in ?id=7 and currentTime 1700, the URL sent here ends
                // in ?id=7&sendTime=1700 followed by the URL suffix.
                req = req + formatSendTime() + PingUtils.getUrlSuffix();

                _sdk.log('D', "(%s) Send message: %s", source, req);

                // Stored in the shared field so that retries started by the listeners resend with
                // the same type.
                _req_type = type;
                _req_continue.send(_req_type, req, 18, -1);

                //Sleep
                synchronized(lock)
                {
                    // The listener's notifyAll ends this wait early once it has stored an entry
                    // for key, and the wait is skipped if that entry is already stored. Otherwise
                    // the wait times out after 30 seconds.
                    if(!_cache.containsKey(key))
                        lock.wait(   30000 );
                }

                // After a wake-up or the timeout, the entry holds either the parsed response or
                // the fallback copy from a failed first attempt. It is absent if neither callback
                // stored anything in time, which leaves ret_val at the fallback.
                CacheEntry  entry   = (CacheEntry)_cache.get(key);

                if(entry != null)
                {
                    ret_val = entry.getData();

                    break;
                }

                _sdk.log('D', "Response is null for key: %s", key);
            } while(false);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. ret_val keeps the value it already had,
            // normally the fallback.
            Thread.currentThread().interrupt();
            _sdk.logException(e, 9, 'E', "InterruptedException while waiting for response");
        } catch(RuntimeException e) {
            _sdk.logException(e, 9, 'E', "RuntimeException occurred. (%s) Data request aborted. Use data available (%s)", source, ret_txt);

            // Reset because the exception may come after ret_val was already changed, for example
            // after the cache lookup.
            ret_val = _fallback_data;
        } catch(Exception e) {
            _sdk.logException(e, 9, 'E', "Exception occurred. (%s) Data request aborted. Use data available (%s)", source, ret_txt);

            ret_val = _fallback_data;
        }

        return ret_val;
    }

    private String formatSendTime()
    {

        // The leading & adds a further query parameter. For example, a currentTime of 1700 gives
        // &sendTime=1700.
        return String.format("&sendTime=%s", Long.toString((PingUtils.currentTime()) ) );
    }

    /**
     * Receives results only from retry listeners. A first-attempt success reaches the blocked
     * requestData through the cache and the lock instead.
     */
    public static interface             ResponseCallback
    {
        void    onDataReceived(Map response);
    }

    /**
     * Value stored per cache key. Lookups use the map's key, not the key field kept here.
     */
    public static class                 CacheEntry
    {
        public String                   key;
        public Map                      data;
        public ResponseCallback         handler;

        public CacheEntry(String key, Map data, ResponseCallback handler)
        {
            this.key        = key;
            this.data       = data;
            this.handler    = handler;
        }

        public ResponseCallback  getHandler() { return this.handler; }

        public Map getData() { return this.data; }
    }

    /**
     * Each instance handles one request. _retry is 0 for the first attempt, whose job is to
     * release the waiting requestData, and 1 to 5 for the retries that follow.
     */
    public class                        RetryingRequestListener extends RequestManager.Listener
    {
        public Map                      _response    = null;
        public ResponseCallback         _handler    = null;
        public Object                   _lock       = null;
        public String                   _url        = "";
        public String                   _key        = "";
        public int                      _retry      = 0;

        /**
         * When a check fails, the loop breaks and leaves the later fields at their defaults. For
         * example, a null handler also leaves _key, _url and _lock unset, and onFinish then caches
         * nothing.
         */
        public RetryingRequestListener(RequestManager mngr, String key, ResponseCallback handler, Object lock, String cache_key, String url)
        {
            mngr.super(key);

            _response   = new HashMap();

            do {
                if(handler == null)
                {
                    _sdk.log('E', "(%s) There should be a data request handler interface", key);

                    break;
                }
                _handler    = handler;

                if(cache_key == null || cache_key.isEmpty())
                {
                    _sdk.log('E', "(%s) There should be a valid key string for retry", key);

                    break;
                }

                if(url == null || url.isEmpty())
                {
                    _sdk.log('E', "(%s) There should be a valid URL string for retry", key);

                    break;
                }
                _key    = cache_key;
                _url    = url;

                _lock   = lock;
            } while(false);
        }

        /**
         * Builds the next listener in a retry chain. It copies the counter, base URL, cache key
         * and lock from the failed listener.
         */
        public RetryingRequestListener(RequestManager mngr, String key, ResponseCallback handler, RetryingRequestListener retry)
        {
            mngr.super(key);

            _response   = new HashMap();

            do {
                if(handler == null)
                {
                    _sdk.log('E', "(%s) There should be data request handler interface", key);

                    break;
                }
                _handler    = handler;

                if(retry == null)
                {
                    _sdk.log('E', "(%s) There should be data request handler object", key);

                    break;
                }

                // The caller has already incremented retry._retry, so the new listener starts with
                // the new count.
                _retry  = retry._retry;
                _url    = retry._url;
                _key    = retry._key;
                _lock   = retry._lock;
            } while(false);
        }

        @Override
        public void onFinish(String url, long interval, RequestManager.Response rsp)
        {
            try
            {
                int  rsp_code   = -1;
                String              rsp_txt    = null;

                if(rsp != null)
                {
                    rsp_code    = rsp.getStatusCode();
                    rsp_txt     = rsp.getBody();
                }

                // A null response leaves the code at -1. Only codes 0 to 299 are parsed; every
                // other code goes to onError.
                if(rsp_code >= 0 && rsp_code < 300)
                {
                    do {
                        if(rsp_txt == null || rsp_txt.isEmpty())
                        {
                            // An empty body takes the error path: on a first attempt it caches the
                            // fallback and wakes the waiter, then it retries.
                            onError("Request failed on onFinish callback. Received empty response", interval, null);

                            break;
                        }

                        // Malformed JSON throws here and reaches onError through the catch below,
                        // so it is retried like a failed request.
                        JSONObject	        rsp_obj		= new JSONObject(rsp_txt);
                        Iterator            keys        = null;
                        String              key         = null;

                        if(_response != null && _handler != null)
                        {
                            _response.clear();

                            for(keys = rsp_obj.keys(); keys.hasNext();)
                            {
                                key = (String)keys.next();

                                // Only top-level keys are copied, each read with getString, so the
                                // cached map is flat.
                                _response.put(key, rsp_obj.getString(key));
                            }

                            //Update cache
                            _cache.put(_key, new CacheEntry(_key, _response, _handler));

                            //Continue
                            if(_retry == 0)
                            {
                                // The entry is put before notifyAll, so the woken requestData
                                // finds it. Retry results skip the lock because nothing waits on
                                // them.
                                synchronized(_lock)
                                {
                                    _lock.notifyAll();
                                }
                            }
                            else
                                _handler.onDataReceived(_response);
                        }

                        // Logged even when _handler or _response was null and nothing was cached.
                        _sdk.log('I', "(%s) : Data request response received and parsed (%s)", _req_key, rsp_txt);
                    } while(false);

                }
                else
                    onError(url, interval, null);
            } catch(Exception e) {
                // Parse failures and exceptions thrown by the handler are treated like a failed
                // request.
                onError("Request failed on onFinish callback", interval, e);
            }
        }

        @Override
        public void onStart(String url, long resp_time) {

            //Nothing to be done
        }

        @Override
        public void onProgress(String url, long interval)
        {
            //Nothing to be done
        }

        @Override
        public void onError(String url, long resp_time, Exception err)
        {
            String  reason  = "";

            try {
                //First attempt: release the waiting caller with the fallback data
                if(_retry == 0 && _response != null && _handler != null)
                {
                    // If no fallback is set, the cached entry is an empty map, and requestData
                    // then returns that empty map instead of null.
                    _response.clear();
                    if(_fallback_data != null)
                        _response.putAll(_fallback_data);

                    //Update cache
                    _cache.put(_key, new CacheEntry(_key, _response, _handler));

                    //Continue
                    synchronized(_lock)
                    {
                        _lock.notifyAll();
                    }
                }

                //Retry
                if(_retry < 5)
                {
                    // Each listener retries at most once. The counter goes 0, 1, … 5 along the
                    // chain, and the listener holding 5 sends nothing, so there are at most five
                    // retries after the first attempt.
                    ++_retry;

                    if(_req_mngr != null)
                    {
                        // The new listener copies _url before the append below, so every retry URL
                        // is the base URL with exactly one sendTime and suffix.
                        _req_continue    = _req_mngr.new Request(   _req_key, new RetryingRequestListener(_req_mngr, _req_key, _handler, this),
                                                                    30000, 30000, false);
                        _req_continue.setHeaders(null);
                        _req_continue.setMethod("GET");

                        _url = _url + formatSendTime() + PingUtils.getUrlSuffix();

                        _sdk.log('I', "(%s) Retry(%s). Data request (%s)", _req_key, _retry, _url);

                        // Uses the shared _req_type from the latest requestData call.
                        _req_continue.send(_req_type, _url, 18, -1);
                    }
                    else
                        _sdk.logError(9, 'E', "(%s) Could not retry. No request manager object", _req_key);
                }
            } catch(UnsupportedOperationException e) {
                // Failures here are only logged, and this listener schedules no further retry.
                reason  = e.getMessage();

                _sdk.logException(e, 9, 'E', "(%s) UnsupportedOperationException while responding request. Failed setting result. %s", _req_key, reason);
            } catch(IllegalArgumentException e) {
                reason  = e.getMessage();

                _sdk.logException(e, 9, 'E', "(%s) IllegalArgumentException while responding request. Failed setting result. %s", _req_key, reason);
            } catch(Exception e) {
                reason  = e.getMessage();

                _sdk.logException(e, 9, 'E', "(%s) Error responding request. Failed setting result. %s", _req_key, reason);
            }
        }
    }

}
