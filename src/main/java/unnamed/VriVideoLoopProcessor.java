/*
 * Turns player events into VRI pings. execute dispatches each event by type to the session start,
 * metadata, playhead and session end handlers, which share the dictionary, the stored playhead and
 * duration, the asset id and isDisabled. Metadata sets the duration, classes the stream as
 * content, ad or static, and starts the matching session. Because duration starts at 0, no loop
 * event goes out before metadata arrives. Playheads then send "loop" at each nonzero multiple of
 * 60 below the duration, and session end sends "ended" once the playhead reaches it, both through
 * sendVriEvent and buildPing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VriVideoLoopProcessor extends ProcessorBase {
    /**
     * Last accepted playhead. processSessionEnd compares it with duration and resets it, and a new
     * content asset id resets it too.
     */
    public long playhead=0;
    /**
     * Metadata length rounded to a whole number; loop events need the playhead to be below it.
     */
    public long duration=0;
    /**
     * Sent as nol_vriEvent, and set to "loop" or "ended" just before each sendVriEvent call.
     */
    public String eventType="";

    /**
     * Set from metadata. The next accepted playhead clears it instead of sending a loop event.
     */
    public boolean contentResumed=false;
    public VriVideoLoopProcessor(int controllerType, DataDictionary dataDictionary,
                                 ProcessorConfig config, SessionTimer sessionTimer,
                                 MeasurementSession logger) {
        super(controllerType, 9, 7, dataDictionary, config, sessionTimer, logger);
    }

    /**
     * Loads the metadata into the dictionary only when parseVideoType gives 3, first clearing the
     * session if isNewSession reports a new one. Any other type changes nothing.
     */
    private void storeMetadata(JSONObject json, String videoType) {
        if (dictionary != null) {
            int vidType = parseVideoType(videoType);
            if (vidType == 3) {
                if (isNewSession(json))
                    clearSession();
                // Update data dictionary with new metadata
                dictionary.load(json);
            }
        }
        else
            logger.log('E', "Failed to store metadata " +
                "to dictionary due to missing data dictionary object");
    }

    /**
     * Under the mapping in loadMetadata, this covers postroll, preroll, midroll and unrecognized
     * types, but not content, static or radio.
     */
    @Override
    public boolean isAdBreak() {
        return adType == 0 || adType == 1 || adType == 2
                || adType == 6;
    }

    @Override
    public boolean isMultiSession() {
        return false;
    }

    /**
     * Returns the values the dictionary holds for ten nol_ names, in this order, e.g. all ten for
     * type 3. Types 4 and 6, or a missing dictionary, give an empty list.
     */
    public final List getMetadataKeys(int videoType) {
        List keys = new ArrayList();
        if (dictionary != null && videoType !=6 && videoType !=4) {
            keys.add(dictionary.getString("nol_programId"));
            keys.add(dictionary.getString("nol_tvStationId"));
            keys.add(dictionary.getString("nol_length"));
            keys.add(dictionary.getString("nol_vidtype"));
            keys.add(dictionary.getString("nol_assetid"));
            keys.add(dictionary.getString("nol_isFullEpisode"));
            keys.add(dictionary.getString("nol_title"));
            keys.add(dictionary.getString("nol_airDate"));
            keys.add(dictionary.getString("nol_adLoadType"));
            keys.add(dictionary.getString("nol_category"));
        }

        return keys;
    }

    /**
     * Parses the session payload as JSON, loads it into the dictionary and keeps it as
     * sessionData. Null or empty data and a missing dictionary return after a log entry, and a
     * parse failure is logged at both debug and error level.
     */
    public void startSession(PingSender.ProcessData data) {
        if (data == null) {
            logger.log('E', "(%s) Received empty process data " +
                "on start session", processorName);
            return;
        }

        String sessionMetadata = "";

        try {
            sessionMetadata = data.getData();
            if (sessionMetadata == null || sessionMetadata.isEmpty()) {
                logger.log('E', "(%s) Received empty data on start session", processorName);
                return;
            }

            // Update data dictionary with new metadata
            if (dictionary == null) {
                logger.log('E', "(%s) Failed to start session (%s)" +
                        ". Missing dictionary object", processorName, sessionMetadata);
                return;
            }

            JSONObject json = new JSONObject(sessionMetadata);
            dictionary.load(json);

            sessionData = json;
        }
        catch (JSONException ex) {
            logger.log('D', "Failed parsing play JSON - "
                    + sessionMetadata + " - " + ex.getMessage());
            logger.logException(ex, 'E', "(%s) Failed to start session" +
                    "(%s)", processorName, sessionMetadata);
        }
        catch (Exception ex) {
            logger.logException(ex, 'E', "(%s) Failed to start session" +
                    "(%s)", processorName, sessionMetadata);
        }
    }

    /**
     * Applies new metadata. It picks the metadata keys from the video type, reads the length, type
     * and asset id, runs dictionary chains and, unless the product is disabled, starts a content
     * or ad session.
     */
    public void loadMetadata(PingSender.ProcessData data) {
        if (data == null) {
            logger.log('E', "Received empty process data on load metadata");
            return;
        }

        String metadata = "";
        String adTypeString="";

        String eventContentType="radio,content";
        String staticTextType="static,text";
        JSONObject json = parseJson(data.getData());
        int vidType;
        List keys;

        // Types 7 and 8 use the same keys as 3. A payload that yields no JSON uses 8, which is
        // neither 4 nor 6, so it still gets the full key list.
        if(json!=null){
            String str=
                    this.dictionary.getString("nol_vidtype");
            str=this.pingUtils.getString(json, str);
            vidType=parseVideoType(str);
            if(vidType==7||vidType==8)
                vidType=3;
        }else{
            vidType=8;
        }
        keys = getMetadataKeys(vidType);
        applyMetadataKeys(data, keys);
        try {
            metadata = data.getData();

            if (metadata == null || metadata.isEmpty()) {
                logger.log('E', "Received empty data on load metadata");
                return;
            }

            long ts = data.getTimestamp();
            // Update data dictionary with new metadata

            if (dictionary == null) {
                logger.log('E', "Failed to process metadata (" + metadata + ")" +
                        ". Missing data dictionary object");
                return;
            }

            json = parseJson(metadata);
            if (json == null) {
                logger.log('E', "Received invalid metadata (%s) ", metadata);
                return;
            }

            // Validate the expected pre-requisite
            boolean isParsed = isValidVideoType(json);

            if (!isParsed) {
                logger.log('E', "Invalid video type detected in metadata (%s) ", metadata);
                return;
            }

            metadata = json.toString();


            adTypeString =
                    this.dictionary.getString("nol_vidtype");

            // The string the dictionary holds for nol_vidtype is the key looked up in the JSON,
            // and its value, such as "preroll", becomes adTypeString.
            adTypeString=this.pingUtils.getString(json, adTypeString);
            String str;
            String durationKey = this.dictionary.getString("nol_length");
            str = this.pingUtils.getString(json, durationKey);
            // E.g. "120.4" gives 120 and "120.5" gives 121. A non-numeric length throws
            // NumberFormatException, which ends the method with a warning before anything is
            // stored.
            duration= (long) Math.round(Float.parseFloat(str));
            storeMetadata(json, adTypeString);

            // An empty or missing type list gets the default, which is also written back for later
            // calls.
            String contentTypes = this.dictionary.getOptionalString("nol_contentType");
            if (contentTypes == null || contentTypes.isEmpty()) {
                contentTypes = eventContentType;
                this.dictionary.put("nol_contentType", eventContentType);
            }
            String staticTypes = this.dictionary.getOptionalString("nol_staticType");
            if (staticTypes == null || staticTypes.isEmpty()) {
                staticTypes = staticTextType;
                this.dictionary.put("nol_staticType", staticTextType);
            }

            // Matched ignoring case: postroll 0, preroll 1, midroll 2, content 3, static 4, radio
            // 5, anything else 6.
            if (adTypeString != null && !adTypeString.isEmpty()) {
                if (adTypeString.equalsIgnoreCase("postroll"))
                    adType = 0;
                else if (adTypeString.equalsIgnoreCase("midroll"))
                    adType = 2;
                else if (adTypeString.equalsIgnoreCase("preroll"))
                    adType = 1;
                else if (adTypeString.equalsIgnoreCase("content"))
                    adType = 3;
                else if (adTypeString.equalsIgnoreCase("static"))
                    adType = 4;
                else if (adTypeString.equalsIgnoreCase("radio"))
                    adType = 5;
                else
                    adType = 6;
            }
            else{
                // An absent or empty type is recorded as content, both in the dictionary and
                // locally.
                this.dictionary.put("nol_vidtype",
                        "content");
                adType = 3;
                adTypeString = "content";
            }
            String str1, str2;

            str1=contentTypes;
            str2=adTypeString;
            boolean isContent = false;
            // Matches whole comma-separated entries ignoring case. Spaces are kept, so in "radio,
            // content" the entry " content" does not match "content".
            String[] strArray1 = str1.split(",");
            if (strArray1.length > 0) {
                for (String type : strArray1) {
                    if (type.equalsIgnoreCase(str2)) {
                        isContent = true;
                        break;
                    }
                }
            }

            str1 = staticTypes;
            str2 = adTypeString;
            boolean isStatic = false;
            String[] strArray2 = str1.split(",");
            if (strArray2.length > 0) {
                for (String type : strArray2) {
                    if (type.equalsIgnoreCase(str2)) {
                        isStatic = true;
                        break;
                    }
                }
            }
            // A static type takes precedence over a content type
            if(isStatic)
                str="static";
            else
                str = (isContent) ? "content" : "ad";
            // With the default lists, "radio" gives content, "text" gives static and "preroll"
            // gives ad, and the class is stored as nol_ac.
            if(str.equalsIgnoreCase("content"))
                this.dictionary.put("nol_ac",
                        "content");
            else{
                if(str.equalsIgnoreCase("static"))
                    this.dictionary.put("nol_ac",
                            "static");
                else
                    this.dictionary.put("nol_ac",
                            "ad");
            }
            // A missing asset id becomes "" so it can be compared with assetId below.
            String nol_assetid = dictionary.getOptionalString("nol_assetid");
            if (nol_assetid == null)
                nol_assetid = "";

            // onCmsDetected is used if present, otherwise onLoadMetadata. A chain may set
            // nol_disabled, in which case the asset id is recorded and the method stops here.
            List chain = dictionary.getList("onCmsDetected");
            if (chain == null)
                chain = dictionary.getList("onLoadMetadata");
            if (chain != null) {
                dictionary.execute(chain,null, true);
                isDisabled = dictionary.getBoolean("nol_disabled");
                if (isDisabled) {
                    assetId = nol_assetid;
                    return;
                }
            }
            // In case the current asset id is different from previous asset id,
            // trigger the asset id changed chains
            if (!nol_assetid.equalsIgnoreCase(assetId)) {
                chain = dictionary.getList("onAssetIdChanged");
                if (chain != null) {
                    // Trigger onAssetIdChanged only when there is a new asset id
                    dictionary.execute(chain, null, true);
                }

                // For a new asset id, onComplete runs right after onAssetIdChanged, and either
                // chain may disable the product.
                chain = dictionary.getList("onComplete");
                if (chain != null) {
                    dictionary.execute(chain, null, true);
                }

                isDisabled = dictionary.getBoolean("nol_disabled");

                if (isDisabled) {
                    assetId = nol_assetid;
                    return;
                }
            }

            // No need to start a new session if the product is disabled
            if (isDisabled) {
                // Reached when isDisabled is still true from an earlier call, such as one set by
                // buildPing, and no chain above re-read it.
                assetId = nol_assetid;
                logger.log('I', "(%s) Product is disabled on metadata processing",
                        processorName);
                return;
            }
            // A content asset id that differs from assetId, ignoring case, resets the playhead so
            // loop counting restarts. Ad sessions leave playhead and assetId as they are.
            if ((str).equalsIgnoreCase("content")) {
                int val = nol_assetid.compareToIgnoreCase(assetId);
                if(val != 0)
                {
                    assetId = nol_assetid;
                    playhead = 0;
                }
                startContentSession(ts);
            }
            else {
                startAdSession(ts);
            }
            // contentResumed is set only here, from a true isContentResumed field, and
            // processPlayhead clears it.
            String isContentResumedKey = this.dictionary.getString("nol_isContentResumed");
            if (this.pingUtils.hasField(json, isContentResumedKey)
                    && PingUtils.isTrue(this.pingUtils.getString(json, isContentResumedKey))) {
                contentResumed = true;
            }
        }catch (NumberFormatException nfe) {
            // A bad length value ends here with a warning, not an error.
            logger.log('W',"NumberFormatException occurred --> %s ",nfe.getMessage());
        }
        catch (Exception ex) {
            logger.logException(ex, 'E', "(%s) Failed to load metadata(%s)",
                    processorName, metadata);
        }
    }

    /**
     * A playhead is stored only if it parses as a long, lies between 0 and 86400, the dictionary
     * exists, the product is neither disabled nor paused, and controllerType is 0. Otherwise the
     * stored playhead stays as it was.
     */
    public void processPlayhead(PingSender.ProcessData data) {
        if (data == null) {
            logger.log('E', "(%s) Received empty process data", processorName);
            return;
        }

        // Shadows the field, which is written only after every check passes; a parse failure logs
        // this 0.
        long playhead = 0;

        try {
            playhead = Long.parseLong(data.getData());

            if (playhead < 0) {
                logger.log('W', "(%s) Negative playhead detected ! Rejecting the playhead" +
                        " (%d)", processorName, playhead);
                return;
            }

            if (dictionary == null) {
                logger.log('E', "(%s) There is no data dictionary object",
                        processorName);
                return;
            }

            if (isDisabled) {
                logger.log('W', "(%s) Product is disabled on playhead processing",
                        processorName);
                return;
            }

            if (isPaused) {
                logger.log('W', "(%s) Product is paused on playhead processing",
                        processorName);
                return;
            }

            if (controllerType != 0) {
                logger.log('W', "(%s) Ignoring non-CMS timer controllers for " +
                        "PLAYHEAD driven controllers", processorName);
                return;
            }

            // Limit the playhead to its maximum value
            if (playhead > 86400) {
                logger.log('W', "(%s) VOD playhead limit crossed! Rejecting the playhead" +
                        " (%d)", processorName, playhead);
                return;
            }

            // Send a loop event on every full minute before the end of the content
            if (playhead != 0 && playhead % 60 == 0 && playhead < duration && !contentResumed) {
                // E.g. with duration 300, playheads 60, 120, 180 and 240 send loop events, while 0
                // and 300 do not. While contentResumed is set, the next accepted playhead clears
                // it and sends nothing, even at 120.
                eventType = "loop";
                sendVriEvent(data.getTimestamp(), playhead);
            }
            else if(contentResumed)
                contentResumed = false;


            // Stored whether or not an event went out, so session end sees the last accepted
            // position.
            this.playhead=playhead;

        } catch (Exception ex) {
            logger.logException(ex, 'E', "(%s) Failed to process playhead(%d)",
                    processorName, playhead);
        }
    }

    /**
     * Sends "ended" if the last accepted playhead reached the duration and the product is enabled,
     * e.g. 300 of 300 sends but 240 of 300 does not. The playhead resets to 0 either way.
     */
    public void processSessionEnd(PingSender.ProcessData data){
        if (data == null) {
            logger.log('E', "(%s) Received empty process data", processorName);
            return;
        }
        if(playhead>=duration && !isDisabled) {
            eventType = "ended";
            sendVriEvent(data.getTimestamp(), playhead);
        }
        playhead=0;
    }

    /**
     * Writes the position, the event type and, when pingUtils exists, a random value plus user and
     * advertising ids ("optout" for both when opted out) into the dictionary before the ping is
     * built. The ping is sent only if buildPing returns text and pingSender exists. backgroundTask
     * is completed in either case once config and dictionary are present.
     */
    private void sendVriEvent(long timestamp, long playhead) {
        if (config == null || dictionary == null)
            return;

        Map params = new HashMap();
        params.put("nol_currPos", String.valueOf(playhead));
        params.put("nol_vriEvent", eventType);

        if(pingUtils != null) {
            params.put("nol_random", pingUtils.getRandom());
            if (logger.isOptedOut()) {
                params.put("nol_uid", "optout");
                params.put("nol_vriIDFA", "optout");
            } else {
                params.put("nol_uid", pingUtils.getUid());
                params.put("nol_vriIDFA", pingUtils.getIdfa(false));
            }
        }
        dictionary.putAll(params);

        String networkString = buildPing();

        if (!networkString.isEmpty() && pingSender != null) {
            String whitelistedParams = buildDictionaryParams(dictionary, config);
            pingSender.sendPing(1, sourceId,
                    4, timestamp, networkString,
                    whitelistedParams, null);
        }

        if (backgroundTask != null)
            backgroundTask.complete();
    }

    /**
     * Disables the ping if nol_disabled is set after the onPingSend chain runs, or if
     * nol_appdisable is set. The result is stored in isDisabled, so it also gates later playhead
     * and metadata handling, and an enabled result clears an earlier disable. Returns "" when
     * disabled or when the payload for getPingKey() is empty.
     */
    public String buildPing() {
        if (dictionary == null) {
            logger.log('E', "(%s) Cannot prepare ping without " +
                    "accessing dictionary object", processorName);
            return "";
        }

        boolean isDisabled = false;
        List chain = dictionary.getList("onPingSend");
        if (chain != null) {
            this.dictionary.execute(chain,null, true);
            isDisabled = this.dictionary.getBoolean("nol_disabled");

            if (isDisabled) {
                logger.log('W', "(%s) Upload ping disabled by " +
                        "onPingSend filter", processorName);
            }
        }

        if (this.dictionary.getBoolean("nol_appdisable")) {
            logger.log('W', "(%s) Upload ping disabled by App SDK disabled", processorName);
            isDisabled = true;
        }
        this.isDisabled = isDisabled;


        if (isDisabled)
            return "";

        String data = "";
        String datakey = getPingKey();
        data = this.dictionary.buildPayload(datakey);

        if (data.isEmpty())
            return "";

        logger.log('I', "(%s) PING generated", processorName);
        return data;
    }

    /**
     * Every event is accepted here; execute does the filtering.
     */
    @Override
    public boolean shouldProcess(PingSender.ProcessData data) {
        return true;
    }

    @Override
    public void close() {
    }

    /**
     * Handles 1 as session start, 5 as metadata, 4 as playhead and 8 as session end, and ignores
     * 2, 3, 6, 9 to 12 and 17. Only type 0 returns true. Every other path returns false, including
     * handled types, null data, a missing dictionary and caught errors.
     */
    @Override
    public boolean execute(PingSender.ProcessData data) {
        if (data == null) {
            logger.log('E', "Received null AppProcessorData on execute");
            return false;
        }

        if (dictionary == null) {
            logger.log('E', "(%s) There is no data dictionary object", processorName);
            return false;
        }


        // Stays 18 if getEventType throws, and that is the eventNames index the catch block logs.
        int eventType = 18;
        try {
            eventType = data.getEventType();
            switch (eventType) {
                case 1:
                    startSession(data);
                break;

                case 5:
                    loadMetadata(data);
                    break;

                case 4:
                    processPlayhead(data);
                    break;

                case 2:
                case 3:
                case 6:
                case 9:
                case 10:
                case 11:
                case 12:
                case 17:
                    break;

                case 8:
                    processSessionEnd(data);
                    break;

                case 0:
                    return true;

                // Unknown types log their eventNames entry and return false.
                default:
                    logger.log('W', "(%s) Failed processing (%s)",
                            processorName, PingSender.eventNames[eventType]);
                    return false;
            }
        } catch(Error er) {
            logger.logException(er, 'E', "An unrecoverable error encountered inside " +
                    "AppVriVideoLoopProcessor#execute : %s ",
                    er.getMessage());
            return false;
        }
        catch (Exception ex) {
            // An exception that escapes a handler is logged twice, once at level 22 and once with
            // the exception itself.
            logger.logWithLevel(22, 'E', "(%s) Failed processing (%s)",
                    processorName, PingSender.eventNames[eventType]);
            logger.logException(ex, 'E', "(%s) Failed processing (%s)",
                    processorName, PingSender.eventNames[eventType]);
        }

        return false;
    }
}
