package com.solrotix.webview

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Base of the in-app browser's fragments (WebViewFragment): a plain fragment whose members are
 * injected from the application's injector when it is attached, before its view is created. The
 * app's MVI fragment base is the other version, unnamed.BaseFragment<D>.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
