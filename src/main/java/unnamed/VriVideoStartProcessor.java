/*
 * Turns player commands into start pings. execute sends command 1 to startSession, 5 to
 * loadMetadata and 4 to processPlayhead, and all of them share the data dictionary inherited from
 * ProcessorBase. loadMetadata classifies the video type, runs the dictionary handlers, records the
 * asset id and starts content or an ad. processPlayhead then decides whether a playhead earns a
 * ping, and sendPlayheadPing fills the ping variables and hands the body from preparePing to the
 * uploader. firstPlayhead, lastPlayhead and contentResumed carry that decision across calls, while
 * disabled is written by loadMetadata and preparePing and read by processPlayhead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VriVideoStartProcessor extends ProcessorBase {
   /**
    * Playhead from the last call that got through processPlayhead's checks. A drop from a higher
    * value to 0 or 1 is read as a restart and pings again.
    */
   public long lastPlayhead = 0;
   /**
    * True until the first accepted playhead pings. Only loadMetadata sets it again, when content
    * with a new asset id starts.
    */
   public boolean firstPlayhead = true;
   /**
    * Set by loadMetadata when nol_isContentResumed is true. The next accepted playhead then pings
    * even mid-stream, and processPlayhead clears the flag afterwards.
    */
   public boolean contentResumed = false;

   @Override
   public boolean isAdBreakType() {
      // post-roll, pre-roll, mid-roll and unrecognised video types are treated as ad breaks
      return videoType == 0 || videoType == 1 || videoType == 2 || videoType == 6;
   }

   @Override
   public boolean isTrackingEnabled() {
      return false;
   }

   public VriVideoStartProcessor(int oId, DataDictionary d, PingUploader ioPing, TaskScheduler ioSched, MeasurementSession logger) {
      super(oId, 9, 0, d, ioPing, ioSched, logger);
   }

   @Override
   public boolean canProcess(PingSender.ProcessData data) {
      // Accepts every command, and the filtering happens in execute's switch.
      return true;
   }

   /**
    * Prepare and fire playhead ping.
    *
    * @param ts timestamp of the playhead event
    * @param playhead playhead value
    */
   public void sendPlayheadPing(long ts, long playhead) {
      //ensure dictionary is attached
      if ((pingContext == null) || (dictionary == null)) return;

      //Set Dictionary variables for streaming ping
      Map<String, String> valueMap = new HashMap<>();
      valueMap.put("nol_vriEvent", "start");
      // When sdkUtils is null, none of nol_random, nol_uid or nol_vriIDFA is written.
      if (sdkUtils != null){
         valueMap.put("nol_random", sdkUtils.getRandom());
         // An opted-out session gets the literal optout for both ids instead of the user and
         // advertising ids.
         if(session.isOptedOut()) {
            valueMap.put("nol_uid", "optout");
            valueMap.put("nol_vriIDFA", "optout");
         }
         else {
            valueMap.put("nol_uid", sdkUtils.getUserId());
            valueMap.put("nol_vriIDFA", sdkUtils.getAdvertisingId(false));
         }
      }

      // Playheads 0 and 1 are both reported as 0, so a restart at either position sends the same
      // nol_currPos. For example, 1 gives 0 and 45 gives 45.
      if(playhead != 0 && playhead != 1){
         valueMap.put("nol_currPos", String.valueOf(playhead));
      } else {
         valueMap.put("nol_currPos", "0");
      }

      //Set Dictionary variables for streaming ping
      dictionary.putAll(valueMap);

      //Prepare playhead ping
      String body = preparePing();
      // preparePing returns an empty body when the ping is disabled or buildPing yields nothing,
      // and nothing is uploaded in that case.
      if ((!body.isEmpty()) && (uploader != null)) {
         String url = buildUrl(dictionary, pingContext);
         uploader.sendPing(1, processorId, 4, ts, body, url, null);
      }

      // The listener is notified even when no ping was uploaded.
      if (pingListener != null) {
         pingListener.onPingSent();
      }
   }

   /**
    * Merge metadata in data dictionary object.
    *
    * @param obj metadata object
    * @param oKeyPrefix video type of the metadata
    */
   public void storeMetadata(JSONObject obj, String oKeyPrefix) {
      //ensure data dictionary has been loaded
      if (dictionary == null) {
         session.log('E',"Failed to store metadata to dictionary due to missing data dictionary object");
         return;
      }

      // Only content metadata, code 3, is merged. Any other type returns without touching the
      // dictionary.
      switch(videoTypeOf(oKeyPrefix)){
         // content
         case 3:
            // resetState runs before the merge, so the new values are written after any reset.
            if(hasChanged(obj)){
               resetState();
            }
            dictionary.merge(obj);
            break;
      }
   }

   /**
    * Collecting metadata keys from data dictionary which need to be processed
    *
    * @param vt   type of the video
    * @return     list of metadata keys
    */
   public final List collectMetadataKeys(int vt) {
      List<String> ls = new ArrayList<>();
      // there is no points to work For empty dictionary
      if (dictionary == null){
         // A null dictionary gives an empty list rather than null.
         return ls;
      }

      switch (vt){
         // Codes 6 and 4 have no metadata keys to apply.
         case 6:
         case 4:
            return ls;
         // Every other code gets these ten keys, each resolved through the dictionary. That
         // includes 8, which loadMetadata keeps when it cannot parse the data.
         default: {
            ls.add(dictionary.resolveKey("nol_programId"));
            ls.add(dictionary.resolveKey("nol_tvStationId"));
            ls.add(dictionary.resolveKey("nol_length"));
            ls.add(dictionary.resolveKey("nol_vidtype"));
            ls.add(dictionary.resolveKey("nol_assetid"));
            ls.add(dictionary.resolveKey("nol_isFullEpisode"));
            ls.add(dictionary.resolveKey("nol_title"));
            ls.add(dictionary.resolveKey("nol_airDate"));
            ls.add(dictionary.resolveKey("nol_adLoadType"));
            ls.add(dictionary.resolveKey("nol_category"));
         }
      }
      return ls;
   }

   /**
    * Merges the JSON in data into the dictionary and keeps the parsed object as sessionData. Null
    * data, empty data, a null dictionary and unparseable JSON are each logged and leave the
    * dictionary unchanged.
    */
   public void startSession(PingSender.ProcessData data){
      if(data == null){
         session.log('E', "(%s) Received empty process data on start session", tag);
         return;
      }

      String json = "";

      try{
         //Load session data
         json = data.getData();
         if((json != null) && (!json.isEmpty())){
            if(dictionary == null){
               session.log('E', "(%s) Failed to start session (%s). Missing dictionary object", tag, json);
               return;
            }

            JSONObject jO = new JSONObject(json);
            dictionary.merge(jO);
            sessionData = jO;
         }
         else {
            session.log('E', "(%s) Received empty data on start session", tag);
         }
      }
      catch(JSONException ex) {
         // A parse failure is logged twice: at D with the parser message, then at E with the
         // exception.
         session.log('D', "Failed parsing play JSON - %s ", (json + " - " + ex.getMessage()));
         session.logException(ex, 'E', "(%s) Failed to start session(%s)", tag, json);
      }
      catch(Exception e){
         session.logException(e, 'E', "(%s) Failed to start session(%s)", tag, json);
      }
   }

   /**
    * Handles new metadata. It classifies the video type and decides whether it counts as content,
    * static or ad, then runs the metadata and asset-change handlers and finally starts content or
    * an ad. A disabled state, whether set by a handler or left from earlier, stops it before the
    * start call.
    */
   public void loadMetadata(PingSender.ProcessData data) {
      if (data == null) {
         session.log('E', "Received empty process data on load metadata");
         return;
      }

      JSONObject jsonObject = parseJson(data.getData());
      // Stays 8 when the data cannot be parsed, which selects the full key list in
      // collectMetadataKeys.
      int vt = 8;

      if (jsonObject != null) {
         vt = videoTypeOf(sdkUtils.readString(jsonObject, dictionary.resolveKey("nol_vidtype")));
         // Codes 7 and 8 from videoTypeOf are folded into 3, so they collect the same keys as
         // content.
         vt = ((vt == 7) || (vt == 8)) ? 3 : vt;
      }
      List ls = collectMetadataKeys(vt);
      // Keys are applied before the null and validity checks below, using the raw data.
      applyMetadataKeys(data, ls);

      String json = "";
      String assetid = "";

      try {
         json = data.getData();
         long timestamp = data.getTimestamp();

         if ((json == null) || json.isEmpty()) {
            session.log('E', "Received empty data on load metadata");
            return;
         }
         if (dictionary == null) {
            session.log('E', "Failed to process metadata (" + json + "). Missing data dictionary object");
            return;
         }
         if ((jsonObject = parseJson(json)) == null) {
            session.log('E', "Received invalid metadata (%s) ", json);
            return;
         }

         if (!isValidVideoType(jsonObject)) {
            session.log('E', "Invalid video type detected in metadata (%s) ", json);
            return;
         }

         // set video type
         json = jsonObject.toString();
         String aType = dictionary.resolveKey("nol_vidtype");
         String vidtype = sdkUtils.readString(jsonObject, aType);
         // Content metadata is merged here, before the defaults and handlers below read the
         // dictionary.
         storeMetadata(jsonObject, vidtype);

         // Set Contenttype if needed
         String contentType = dictionary.getValue("nol_contentType"); // CSV format
         // A missing type list falls back to its default, and the default is written back so later
         // calls and handlers see it.
         if (contentType == null || contentType.isEmpty()) {
            contentType = "radio,content";
            dictionary.setValue("nol_contentType", "radio,content");
         }
         String staticType = dictionary.getValue("nol_staticType"); // CSV format
         if (staticType == null || staticType.isEmpty()) {
            staticType = "static,text";
            dictionary.setValue("nol_staticType", "static,text");
         }

         // a missing video type is treated as content
         if ((vidtype == null) || (vidtype.isEmpty())) {
            // An empty type is also stored as content in the dictionary, so handlers see the same
            // value as videoType.
            dictionary.setValue("nol_vidtype", "content");
            videoType = 3;
            vidtype = "content";
         }
         else if (vidtype.equalsIgnoreCase("postroll")) {
            // Type names match case-insensitively. For example, MidRoll gives 2, and any unlisted
            // name such as text gives 6.
            videoType = 0;
         } else if (vidtype.equalsIgnoreCase("midroll")) {
            videoType = 2;
         } else if (vidtype.equalsIgnoreCase("preroll")) {
            videoType = 1;
         } else if (vidtype.equalsIgnoreCase("content")) {
            videoType = 3;
         } else if (vidtype.equalsIgnoreCase("static")) {
            videoType = 4;
         } else if (vidtype.equalsIgnoreCase("radio")) {
            videoType = 5;
         } else {
            videoType = 6;
         }

         //video type must match one of the CSV content types, else consider as ad
         String acType = "ad";// should be either of content, ad, static
         // An item must match the whole type, ignoring case, and items are not trimmed. So a list
         // written as radio, content with a space will not match content.
         for (String item : contentType.split(",")) {
            if (item.equalsIgnoreCase(vidtype)) {
               acType = "content";
               break;
            }
         }

         // The static list is checked second and overrides a content match, so a type listed in
         // both ends up static. With the defaults, text gives static and preroll stays ad.
         for (String item : staticType.split(",")) {
            if (item.equalsIgnoreCase(vidtype)) {
               acType = "static";
               break;
            }
         }

         if (acType.equalsIgnoreCase("content")) {
            dictionary.setValue("nol_ac", "content");
         } else {
            dictionary.setValue("nol_ac", acType.equalsIgnoreCase("static") ? "static" : "ad");
         }

         // Without an asset id, assetid stays the empty string, and that is what gets compared
         // with lastAssetId below.
         String id = dictionary.getValue("nol_assetid");
         if (id != null) {
            assetid = id;
         }

         // onCmsDetected handlers take precedence, and onLoadMetadata runs only when there are no
         // onCmsDetected handlers.
         List lHarCms = dictionary.getHandlers("onCmsDetected");
         if (lHarCms == null) {
            lHarCms = dictionary.getHandlers("onLoadMetadata");
         }
         if (lHarCms != null) {
            dictionary.runHandlers(lHarCms, null, true);
            // A handler may set nol_disabled. Recording the asset id before returning means a
            // later call with the same asset skips the asset-changed handlers.
            if((disabled = dictionary.getBoolean("nol_disabled")) == true){
               lastAssetId = assetid;
               return;
            }
         }

         // a changed asset id runs the asset changed and complete handlers
         if (!assetid.equalsIgnoreCase(lastAssetId)) {
            // Runs only when the asset id differs, ignoring case, from the last recorded one. Both
            // the asset-changed and the complete handlers run before disabled is read again.
            lHarCms = dictionary.getHandlers("onAssetIdChanged");
            if (lHarCms != null) {
               dictionary.runHandlers(lHarCms, null, true);
            }

            lHarCms = dictionary.getHandlers("onComplete");
            if (lHarCms != null) {
               dictionary.runHandlers(lHarCms, null, true);
            }

            if((disabled = dictionary.getBoolean("nol_disabled")) == true){
               lastAssetId = assetid;
               return;
            }
         }

         // disabled may still be true from an earlier call, for example set by preparePing, even
         // when no handler set it this time.
         if(disabled){
            lastAssetId = assetid;
            session.log('I', "(%s) Product is disabled on metadata processing", tag);
            return;
         }

         if(acType.equalsIgnoreCase("content")){
            // compare current and last assetid
            if(assetid.compareToIgnoreCase(lastAssetId) != 0){
               // For a new content asset the playhead state restarts, so the asset's first
               // playhead pings.
               lastAssetId = assetid;
               firstPlayhead = true;
            }
            // Only the content branch records the asset id. The ad branch leaves lastAssetId as it
            // was, so the next content metadata is compared against the previous content asset.
            startContent(timestamp);
         }

         else startAd(timestamp);

         // Resume content support
         String isContentResumedKey = dictionary.resolveKey("nol_isContentResumed");
         // The key must be present and its string must parse as true. Once set, contentResumed
         // stays set until the next accepted playhead.
         if (sdkUtils.hasKey(jsonObject, isContentResumedKey) && SdkUtils.parseBoolean(sdkUtils.readString(jsonObject, isContentResumedKey))) {
            contentResumed = true;
         }
      }
      catch(NumberFormatException nfe){
         // Number format failures are logged as warnings, not errors.
         session.log('W', "NumberFormatException occurred --> %s ", nfe.getMessage());
      }
      catch(Exception e){
         session.logException(e, 'E', "(%s) Failed to load metadata(%s)", tag, json);
      }
   }

   /**
    * Validates a playhead and pings only at the start of playback, after a rewind to 0 or 1, or
    * after a content resume. Each rejection returns before lastPlayhead changes.
    */
   public void processPlayhead(PingSender.ProcessData data) {
      if(data == null){
         session.log('E', "(%s) Received empty process data", tag);
         return;
      }

      // Stays 0 in the failure log when the data is not a number.
      long curPos  = 0;

      try {
         // Get playhead: Reject if the playhead is negative
         curPos = Long.parseLong(data.getData());
         if(curPos < 0){
            session.log('W', "(%s) Negative playhead detected ! Rejecting the playhead (%d)", tag, curPos);
            return;
         }

         if(dictionary == null){
            session.log('E', "(%s) There is no data dictionary object", tag);
            return;
         }

         // Halt the flow if product disabled or paused
         if(disabled){
            session.log('W', "(%s) Product is disabled on playhead processing", tag);
            return;
         }

         if(paused){
            session.log('W', "(%s) Product is paused on playhead processing", tag);
            return;
         }

         //reject non CMS timer controller playhead
         if (timerType != 0) {
            session.log('W', "(%s) Ignoring non-CMS timer controllers for PLAYHEAD driven controllers", tag);
            return;
         }

         // Ignore playhead if it crosses the VOD limit i.e. 86400
         if(curPos > 86400L){
            // Accepted playheads run from 0 to 86400 inclusive.
            session.log('W', "(%s) VOD playhead limit crossed! Rejecting the playhead (%d)", tag, curPos);
            return;
         }

         // For example, with playheads 0, 1, and so on up to 120, then 0: the first 0 pings
         // because firstPlayhead is set, 1 to 120 do not, and the final 0 pings because it dropped
         // from 120. A seek back to 30 would not ping.
         if (firstPlayhead || (lastPlayhead > curPos && (curPos == 0 || curPos == 1))) {
            firstPlayhead = false;
            sendPlayheadPing(data.getTimestamp(), curPos);
         } else if (contentResumed){
            sendPlayheadPing(data.getTimestamp(), curPos);
         }
         // Both fields are updated after the ping decision, whether or not a ping was sent.
         contentResumed = false;
         lastPlayhead = curPos;
      }
      catch(Exception e){
         session.logException(e, 'E', "(%s) Failed to process playhead(%d)", tag, curPos);
      }
   }

   /**
    * Prepares the video ping and returns its body.
    *
    * @return ping body
    */
   public String preparePing() {
      if(dictionary == null){
         session.log('E', "(%s) Cannot prepare ping without accessing dictionary object", tag);
         return "";
      }

      //Upload Ping - Handling OnPingSend Filter
      List onPingSendHars = dictionary.getHandlers("onPingSend");
      // Whenever the dictionary is present, disabled is recomputed here. The onPingSend handlers
      // decide its value, and with no handlers it becomes false, which clears any value
      // loadMetadata left.
      if (onPingSendHars != null) {
         dictionary.runHandlers(onPingSendHars, null, true);
         if (dictionary.getBoolean("nol_disabled") == true) {
            session.log('W', "(%s) Upload ping disabled by onPingSend filter", tag);
            disabled = true;
         } else {
            disabled = false;
         }
      } else {
         disabled = false;
      }

      // the app SDK disable flag also disables the ping
      if(dictionary.getBoolean("nol_appdisable")) {
         // nol_appdisable overrides the handler result, so it disables the ping even when
         // onPingSend left nol_disabled false.
         session.log('W', "(%s) Upload ping disabled by App SDK disabled", tag);
         disabled = true;
      }

      //Prepare Ping Body
      if (!disabled) {
         String pingKey = getPingKey();
         String body  = dictionary.buildPing(pingKey);
         // An empty built body is treated like a disabled ping and yields the empty string.
         if(!body.isEmpty()){
            session.log('I', "(%s) PING generated", tag);
            return body;
         }
      }

      return "";
   }

   @Override
   public void close() {
   }

   /**
    * Returns true only for command 0. Commands 1, 4 and 5 go to startSession, processPlayhead and
    * loadMetadata, and every other case returns false.
    */
   @Override
   public boolean execute(PingSender.ProcessData data) {
      boolean ret = false;

      if (data == null) {
         session.log('E', "Received null AppProcessorData on execute");
         return ret;
      }

      if(dictionary == null){
         session.log('E', "(%s) There is no data dictionary object", tag);
         return ret;
      }

      // This initial value is used only when getCommand throws, for the name lookup in the failure
      // logs.
      int cmd = 18;

      try{
         cmd = data.getCommand();

         switch(cmd){
            case 1:
               startSession(data);
               ret = false;
               break;

            case 4:
               processPlayhead(data);
               ret = false;
               break;

            case 5:
               loadMetadata(data);
               break;

            // no-op cases
            case 2:
            case 3:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 17:
               ret = false;
               break;

            case 0:
               ret = true;
               break;

            // An unlisted command such as 7 or 13 is logged by name and returns false.
            default:
               session.log('W', "(%s) Failed processing (%s)", tag, PingSender.commandNames[cmd]);
         }
      } catch(Exception e){
         // An exception is logged twice, once with code 22 and once with the exception. Errors are
         // caught as well, so execute returns ret instead of throwing.
         session.logWithCode(22, 'E', "(%s) Failed processing (%s)", tag, PingSender.commandNames[cmd]);
         session.logException(e, 'E', "(%s) Failed processing (%s)", tag, PingSender.commandNames[cmd]);
      } catch(Error e) {
         session.logException(e, 'E', "An unrecoverable error encountered inside AppVriVideoStartProcessor#execute : %s ", e.getMessage());
      }

      return ret;
   }
}
