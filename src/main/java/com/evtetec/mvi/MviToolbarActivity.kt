package com.evtetec.mvi

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import dagger.android.AndroidInjection

/**
 * An activity with a toolbar whose screen is an MVI cycle. The application's injector ([I] names
 * the injector the screen's component hands to it) injects the subclass before onCreate goes on;
 * the layout must hold a Toolbar with the id "toolbar".
 */
abstract class MviToolbarActivity<I : Any> : AppCompatActivity() {

    abstract val layoutResId: Int

    // Menu inflated into the toolbar, or 0 for none
    abstract val menuResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        val toolbarId = resources.getIdentifier("toolbar", "id", packageName)
        findViewById<Toolbar>(toolbarId)?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (menuResId != 0) {
            menuInflater.inflate(menuResId, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }
}
