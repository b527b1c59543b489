/*
 * Declares an Android binder callback that receives either an integer status or a result bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultListener3 extends IInterface {
   void onStatus(int status);

   void onResult(Bundle result);
}
