/*
 * Adds player screen state on top of BaseViewModel. Errors and loading are LiveData that are
 * posted, so they can be set from any thread. Two atomic flags track an error and a fetch in
 * progress. Accessors expose the connection manager and auth storage. Each subclass provides its
 * own fetchData.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import com.ixdezo.tv.util.connection.ConnectionManager
import feature.FeatureToggleManager
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Base of the player view models: errors, loading and fetch state, connectivity and sign-in.
 */
abstract class PlayerBaseViewModel(
    protected val featureToggleManager: FeatureToggleManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    menuInteractor: MenuInteractor,
    menuNavigationController: MenuNavigationController,
    private val connectionManager: ConnectionManager,
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, menuInteractor, menuNavigationController) {
    /** Failures and player errors, for the screen to show. */
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Private and mutable. Screens observe it through the read-only loadingLiveData.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading

    /**
     * Atomic, so io threads and the main thread read and write one shared value.
     */
    val errorOccurred = AtomicBoolean(false)
    val fetching = AtomicBoolean(false)

    /** Posted, since it is called from background work too. */
    fun setLoading(isLoading: Boolean) = loading.postValue(isLoading)

    /**
     * Logs first, then posts, so observers get the error on the main thread even when called from
     * io work. If several errors are posted before delivery, observers see only the last.
     */
    open fun onError(error: Throwable) {
        log("onError: $error")
        errorLiveData.postValue(error)
    }

    /**
     * Hands the screen the injected connection manager, and the next method hands it
     * BaseViewModel's auth storage.
     */
    fun connectionStatus(): ConnectionManager = connectionManager

    fun userAuth(): AuthInMemoryStorage = authStorage

    abstract fun fetchData()

    companion object {
        // Debug logging through Timber, callable without an instance.
        fun log(message: String) = Timber.d(message)
    }
}
