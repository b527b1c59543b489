/*
 * Contract that produces an UploadResponse from upload context, settings, headers and body.
 */
package unnamed;

import java.util.List;

public interface AeadKeyCreator {

    UploadResponse create(UploadContext uploadContext, UploadSettings prefs, List headers, byte[] body);
}
