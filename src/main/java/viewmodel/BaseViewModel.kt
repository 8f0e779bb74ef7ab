package viewmodel

import androidx.lifecycle.ViewModel
import auth.AuthInMemoryStorage
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider

/**
 * Base of the app's view models: who the user is and the side menu.
 */
abstract class BaseViewModel(
    protected val userTypeProvider: UserTypeProvider,
    protected val authStorage: AuthInMemoryStorage,
    protected val userTypeResourcesProvider: UserTypeResourcesProvider,
    protected val menuInteractor: MenuInteractor,
    protected val menuNavigationController: MenuNavigationController,
) : ViewModel()
