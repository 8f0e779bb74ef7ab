/*
 * Shares subscription actions between screens as one app-wide LiveData.
 */
package product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/** Subscription actions (bought, cancelled...) that player screens react to. */
@Singleton
class ProductRepository @Inject constructor() {
    /**
     * Read-only to callers; it holds no value until one is set.
     */
    val subscriptionActionLiveData: LiveData<Any> = MutableLiveData()
}
