package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection

/**
 * Base of the app's activities. The activity's members are injected from the application's
 * injector before super.onCreate, so the lateinit fields of subclasses are set by the time
 * their content is created.
 */
abstract class MviActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
