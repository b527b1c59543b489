/*
 * Encodes a RequestRecord into bytes: name and action as zero-terminated strings, then timestamp
 * and sequence number as big-endian longs, then the raw payload. A single buffer is reused across
 * calls, and an IOException is reported and turned into a null result.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class RequestSerializer {
	public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
	public final DataOutputStream output = new DataOutputStream(buffer);

	public static void writeNullTerminated(DataOutputStream output, String string) throws IOException {
		// writeBytes keeps only the low eight bits of each char.
		output.writeBytes(string);
		output.writeByte(0);
	}

	public final byte[] serialize(RequestRecord request) {
		// Cleared first so that bytes from the previous call are not returned again.
		buffer.reset();
		try {
			writeNullTerminated(this.output, request.name);
			String action = request.action;
			if (action == null) {
				action = "";
			}
			writeNullTerminated(this.output, action);
			output.writeLong(request.timestamp);
			output.writeLong(request.sequenceNumber);
			output.write(request.payload);
			output.flush();
			return buffer.toByteArray();
		} catch (IOException e) {
			ErrorReporter.report(e);
			return null;
		}
	}
}
