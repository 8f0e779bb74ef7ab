/*
 * Base of the app's view models. It holds the injected user, auth and menu collaborators, and
 * collects Rx subscriptions in one CompositeDisposable that is cleared with the view model. Its
 * scheduler extensions run work on io and deliver either on the main thread or on io. Errors go
 * through an overridable handleError that only logs by default.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import auth.AuthInMemoryStorage
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.usecase.MenuInteractor
import com.ixdezo.tv.util.UserTypeProvider
import com.ixdezo.tv.util.UserTypeResourcesProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Base of the app's view models: who the user is and the side menu, and the Rx work that ends
 * with the view model.
 */
abstract class BaseViewModel(
    protected val userTypeProvider: UserTypeProvider,
    protected val authStorage: AuthInMemoryStorage,
    protected val userTypeResourcesProvider: UserTypeResourcesProvider,
    protected val menuInteractor: MenuInteractor,
    protected val menuNavigationController: MenuNavigationController,
) : ViewModel() {
    /**
     * Everything added here is disposed together in onCleared.
     */
    protected val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /** Work on the io threads, results on the main thread. */
    protected fun <T : Any> Single<T>.applySchedulers(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Same thread split as applySchedulers, for work that completes without a value.
     */
    protected fun Completable.applyCompletableSchedulers(): Completable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Work on the io threads, results there too. */
    protected fun <T : Any> Single<T>.ioSchedule(): Single<T> = subscribeOn(Schedulers.io())

    /**
     * The default only logs the throwable. Subclasses override it to react as well.
     */
    protected open fun Throwable.handleError() {
        Timber.e(this)
    }

    /**
     * The extension above compiles to a method taking a Throwable, the same JVM signature as this
     * one, so this one is renamed. Java sees it as handleThrowable, and it forwards to the
     * overridable extension.
     */
    @JvmName("handleThrowable")
    protected fun handleError(throwable: Throwable) = throwable.handleError()

    /**
     * clear disposes every added subscription and leaves the container able to accept new ones,
     * whereas dispose would reject later adds.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }
}
