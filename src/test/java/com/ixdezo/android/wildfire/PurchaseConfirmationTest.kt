/*
 * Logs in with the auth data source on BackendStandIn.url, then asks to confirm both an asset
 * purchase and a product purchase. Each of the two calls has to fail with UnknownServerError whose
 * message is "Payment Required". The server URL goes through the wildfire.server.url system
 * property, which is set before the entry point is looked up and cleared after the test.
 */
package com.ixdezo.android.wildfire

import com.ixdezo.android.domain.exception.UnknownServerError
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import com.ixdezo.tv.BackendStandIn
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Purchase confirmations against the backend stand-in, which answers them unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseConfirmationTest {

    @After
    fun tearDown() {
        // Clearing the property keeps this URL from reaching later tests in the same JVM.
        System.clearProperty("wildfire.server.url")
    }

    @Test
    fun standInRefusesAssetAndProductPurchaseConfirmations() {
        System.setProperty("wildfire.server.url", BackendStandIn.url)
        val sources = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java)
        // Login is completed with blockingGet before either purchase call is made.
        sources.authDataSource().requestLogin("user", "pw").blockingGet()
        val purchase = sources.purchaseDataSource()
        listOf(purchase.requestInitAssetPurchase("m1", "pw"), purchase.requestInitProductPurchase("o1", "pw")).forEach {
            // test() subscribes, and awaitDone limits the wait to ten seconds. assertError then
            // checks both the error type and its message.
            it.test().awaitDone(10, TimeUnit.SECONDS).assertError { e -> e is UnknownServerError && e.message == "Payment Required" }
        }
    }
}
