package unnamed

import android.content.Context
import android.content.Intent
import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity

/**
 * The intent that opens the consent preference centre.
 */
object PrivacyIntents {
    @JvmStatic
    fun create(context: Context): Intent = Intent(context, MarketingPrivacyActivity::class.java)
}
