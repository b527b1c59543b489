/*
 * A network failure tied to the DataRequestSpec that caused it, carrying a numeric error code and
 * an error type. Every constructor passes its code through remapErrorCode, and fromIOException
 * picks a code from the kind of IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends BaseNetworkException {
   public final DataRequestSpec dataSpec;
   public final int errorType;

   public static NetworkException fromIOException(IOException exception, DataRequestSpec spec, int type) {
      String message = exception.getMessage();
      int errorCode;
      // SocketTimeoutException is a subclass of InterruptedIOException, so it must be tested first
      // or it would get 1004.
      if(exception instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if(exception instanceof InterruptedIOException) {
         errorCode = 1004;
      } else if(message != null && StringUtils.toLowerCase(message).matches("cleartext.*not permitted.*")) {
         errorCode = 2007;
      } else {
         errorCode = 2001;
      }

      return (NetworkException)(errorCode == 2007 ? new CleartextException(exception, spec) : new NetworkException(exception, spec, errorCode, type));
   }

   /**
    * Only code 2000 changes, and only with type 1. For example, (2000, 1) gives 2001, (2000, 3)
    * gives 2000 and (2004, 1) gives 2004.
    */
   public static int remapErrorCode(int errorCode, int errorType) {
      return errorCode == 2000 ? (errorType == 1 ? 2001 : 2000) : errorCode;
   }

   public NetworkException(DataRequestSpec spec, int errorCode, int type) {
      super(remapErrorCode(errorCode, type));
      this.dataSpec = spec;
      this.errorType = type;
   }

   public NetworkException(IOException cause, DataRequestSpec spec, int errorCode, int type) {
      super(cause, remapErrorCode(errorCode, type));
      this.dataSpec = spec;
      this.errorType = type;
   }

   public NetworkException(String message, IOException cause, DataRequestSpec spec, int errorCode, int type) {
      super(message, cause, remapErrorCode(errorCode, type));
      this.dataSpec = spec;
      this.errorType = type;
   }

   public NetworkException(String message, DataRequestSpec spec, int errorCode, int type) {
      super(message, remapErrorCode(errorCode, type));
      this.dataSpec = spec;
      this.errorType = type;
   }
}
