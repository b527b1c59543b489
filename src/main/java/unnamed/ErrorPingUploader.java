package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * This class takes the error logs stored in the form of JSONArray in the LogCollector class,
 * parses the logs to extract the information to be sent in Census ping,
 * appends information that remain same across all the Error Pings to generate the final error ping,
 * and store these generated Error Pings into the UPLOAD table.
 */
public class ErrorPingUploader extends BackgroundTaskHost.BackgroundTask
{
	/**
	 * MeasurementSession class associated with this instance of AppLogger
	 */
	public MeasurementSession logger;

	/**
	 * Configuration data associated with this instance of AppLogger
	 */
	public ConfigStore config = null;

	/**
	 * Represents the Ping Sender object
	 */
	public PingSender pingSender = null;

	/***
	 * This is the Constructor of this class.
	 * It initializes parameter by calling the constructor of parent class as well
	 * @param host The BackgroundTaskHost class object
	 * @param taskInterval Time Interval after which the current task will be repeated
	 * @param localLogger MeasurementSession class object associated with this instance of AppLogger
	 */
	public ErrorPingUploader(BackgroundTaskHost host, long taskInterval, MeasurementSession localLogger)
	{
		// A requested interval of 500 ms becomes 2000 ms, and longer intervals pass through
		// unchanged.
		host.super("AppErrorLogUploader",0, taskInterval > 2000 ? taskInterval : 2000); //Interval should always be a minimum of 2 sec
		this.logger = localLogger;

		//If the class object is not null, only then we get the data associated with localLogger
		if(logger != null)
		{
			this.config = this.logger.getConfig();
			this.pingSender = this.logger.getPingSender();
		}
	}

	/***
	 * This method creates the Error Ping if the App log data is present
	 * @return boolean Always true
	 */
	@Override
	public boolean execute()
	{
		//Check if error log data is present, if yes generate Error Pings
		uploadErrorPings();
		return true;
	}

	/***
	 * This function gets the LogCollector from the logger and calls its getErrors function,
	 * and from the error data it is receiving, it will create error pings and pass
	 * it to the sendErrorPing() function to store the generated ping into the UPLOAD table
	 * @return boolean True if ping is created and inserted successfully
	 */
	public final boolean uploadErrorPings()
	{
		final char command = 'I';
		boolean status = false;
		try
		{
			LogCollector logCollector = logger.getLogCollector();

			if (logCollector == null)
			{
				logger.log(command,"There is no AppLogger object; hence Error Pings can't be generated.");
				return status;
			}

			JSONArray errors = logCollector.getErrors();
			if (errors == null)
			{
				logger.log(command,"No more error logs present to be sent as Error Pings to Census.");
				return status;
			}

			//Check if config object is null. If yes, return
			if (this.config == null)
			{
				logger.log('E', "There is no config object. Hence Error Ping can't be generated.");
				return status;
			}

			//Check if dictionary is null
			DataDictionary dictionary = this.config.getDictionary();
			if (dictionary == null)
			{
				logger.log('E', "There is no dictionary object. Hence Error Ping can't be generated.");
				return status;
			}

			String strMaxMsgSize = dictionary.get("nol_errorPingMaxLength");
			// A missing or empty nol_errorPingMaxLength falls back to 1800 characters. A
			// non-numeric value throws and is caught below, so no ping is sent and the errors are
			// kept.
			int maxMsgSize = (strMaxMsgSize == null || strMaxMsgSize.isEmpty())? Integer.parseInt("1800") : Integer.parseInt(strMaxMsgSize);

			logger.log(command, "Generating Error Pings and storing in UPLOAD table.");

			StringBuilder pingMessage = new StringBuilder("");
			StringBuilder errorEntry = new StringBuilder("");
			boolean firstEntry = true;

			// Entries are joined with "|" and split across several pings whenever adding the next
			// entry would pass the limit.
			for (int i = 0; i < errors.length(); ++i)
			{
				JSONObject obj = errors.getJSONObject(i);
				if (obj != null)
				{
					// A missing key throws JSONException, which ends the whole run in the catch
					// block without clearing the collector.
					int errorCode = obj.getInt("Code");
					int count = obj.getInt("Count");
					long timestamp1 = obj.getLong("Timestamp");
					long timestamp2 = obj.getLong("Timestamp2");
					long timestamp3 = obj.getLong("Timestamp3");
					String message = obj.getString("Description");

					//Construct Error entry which will be appended to the final pingMessage
					errorEntry.append("code=").append(errorCode);
					errorEntry.append(",count=").append(count);
					errorEntry.append(",t1=").append(timestamp1);
					errorEntry.append(",t2=").append(timestamp2);
					errorEntry.append(",t3=").append(timestamp3);
					errorEntry.append(",msg=").append(message);

					// With a limit of 1800, a 1700-character message and a 150-character entry
					// give 1850. The 1700 characters are sent first, and the entry starts a new
					// message.
					if (errorEntry.length() > maxMsgSize) errorEntry.setLength(maxMsgSize);
					int totalMsgSize = pingMessage.length() + errorEntry.length();
					if (totalMsgSize > maxMsgSize && !firstEntry)  //Construct the ping here and send when limit exceed the max allowed ping length
					{
						status = sendErrorPing(pingMessage.toString());
						// Resetting firstEntry keeps the new message from starting with a
						// separator.
						pingMessage.setLength(0);
						firstEntry = true;
					}

					if (! firstEntry) pingMessage.append("|");

					pingMessage.append(errorEntry.toString());
					// errorEntry is reused on every iteration, so it must be emptied after each
					// copy.
					errorEntry.setLength(0);
					firstEntry = false;
				}
			}

			//Create the Error Ping and pass it to sendErrorPing() for inserting into the UPLOAD table
			status = this.sendErrorPing(pingMessage.toString());

			//If the above operation is successful, remove this App log entry from the array.
			if (status)
			{
				// Errors are cleared only when the last send succeeds. The status of earlier chunk
				// sends is overwritten by this one.
				logCollector.clear();
			}
			else
			{
				Log.e("NielsenAPPSDK", "Error Ping creation failed. Parsing and upload was not successful.");
			}
		}
		catch (Exception ex)
		{
			logger.logError(ex, Log.ERROR, 'E',"Error Ping creation failed.");
		}
		return status;
	}

	/***
	 * This function takes the error entries to be sent in the Error Ping
	 * and parse it to generate the URL and insert the ping into the UPLOAD table.
	 * @param errorEntries Error messages to be sent as ping
	 * @return boolean True if ping is generated successfully
	 */
	public final boolean sendErrorPing (String errorEntries)
	{
		boolean status = false;
		// Unlike uploadErrorPings, this method does not check config, so config must be set before
		// it is called.
		long timeStamp = PingUtils.now();

		//Create the Error Ping here
		DataDictionary dictionary = this.config.getDictionary();
		if (dictionary == null)
		{
			logger.log('E', "There is no dictionary object. Hence Error Ping can't be parsed.");
			return status;
		}

		// The message is stored before the URL is resolved so that resolution can include it. Each
		// call overwrites the previous message.
		dictionary.put("nol_errorMessage", errorEntries);
		String errorUrl = dictionary.get("nol_errorURL");
		errorUrl = dictionary.resolve(errorUrl);

		//Sending the Error Ping generated
		if (! errorUrl.isEmpty())
		{
			// An empty resolved URL leaves status false and sends nothing.
			logger.log('I',"ErrorPing generated : (%s)", errorUrl);
			pingSender.send(1, -1, 13, timeStamp, errorUrl, "GET", null);
			status = true;
		}
		return status;
	}
}
