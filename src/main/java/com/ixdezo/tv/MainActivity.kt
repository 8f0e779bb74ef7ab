package com.ixdezo.tv

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import channel.ChannelSelection
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.ui.player_additional_content.LivePlayerContentFragment
import com.ixdezo.tv.ui.player_additional_content.PlayerContentListener
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.navigation.auth.NavigationEventsListener
import com.ixdezo.tv.navigation.auth.RightSideDialogEventListener
import com.ixdezo.tv.navigation.auth.TipsEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import tv.oneplusone.player.core.error.PlayerError

/** Hosts the app's screens in one fragment container: the live player panel at start. */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity(), PlayerContentListener {

    @Inject
    lateinit var authNavigationHolder: AuthNavigationHolder

    /** The channel last chosen in the live panel. */
    var channelSelection: ChannelSelection? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The auth flow navigates through this activity and its fragments.
        authNavigationHolder.attach(this)
        lifecycleScope.launch { NavigationEventsListener(authNavigationHolder, lifecycle).run() }
        lifecycleScope.launch { RightSideDialogEventListener(authNavigationHolder, this@MainActivity).run() }
        lifecycleScope.launch { TipsEventListener(authNavigationHolder, lifecycle).run() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, LivePlayerContentFragment.create())
                .commit()
        }
    }

    override fun selectChannel(selection: ChannelSelection) {
        Timber.i("Channel chosen: %s", selection.title)
        channelSelection = selection
    }

    override fun isEpisodePlayable(tvEpisode: TvEpisode): Boolean = true

    override fun openDetails(gridAssetDetailNavigationData: GridAssetDetailNavigationData) {
        Timber.i("Details asked for: %s", gridAssetDetailNavigationData)
    }

    override fun handleError(error: PlayerError) {
        Timber.e(error)
    }

    override fun selectPosition(i: Int) {
        Timber.i("Position chosen: %d", i)
    }
}
