package com.ixdezo.tv

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.auth.NavigationEventsListener
import com.ixdezo.tv.navigation.auth.RightSideDialogEventListener
import com.ixdezo.tv.navigation.auth.TipsEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Hosts the app's screens in one fragment container. */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var authNavigationHolder: AuthNavigationHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The auth flow navigates through this activity and its fragments.
        authNavigationHolder.attach(this)
        lifecycleScope.launch { NavigationEventsListener(authNavigationHolder, lifecycle).run() }
        lifecycleScope.launch { RightSideDialogEventListener(authNavigationHolder, this@MainActivity).run() }
        lifecycleScope.launch { TipsEventListener(authNavigationHolder, lifecycle).run() }
    }
}
