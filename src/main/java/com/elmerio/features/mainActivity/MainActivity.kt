package com.elmerio.features.mainActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elmerio.R
import localehelper.LocaleManager

/**
 * The launcher activity: hosts the navigation graph, whose start destination is the splash.
 */
class MainActivity : AppCompatActivity() {

    val localeManager = LocaleManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved locale is applied before the views are inflated, so a recreate after
        // BaseFragment.setLocale shows the new language.
        localeManager.restore(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
