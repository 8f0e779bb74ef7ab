package viewmodel

import androidx.lifecycle.ViewModel
import auth.AuthInMemoryStorage
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider

/** Base of the screens' view models: holds what every screen reads about the user and the menu. */
abstract class BaseViewModel(
    protected val userTypeProvider: UserTypeProvider,
    protected val authInMemoryStorage: AuthInMemoryStorage,
    protected val userTypeResourcesProvider: UserTypeResourcesProvider,
    protected val menuInteractor: MenuInteractor,
    protected val menuNavigationController: MenuNavigationController,
) : ViewModel()
