/*
 * Checks that domain models survive being written to and read back from an Android Parcel, run
 * under Robolectric so that Parcel works in a plain JVM test. Both tests pass through the
 * roundTrip helper. The first test compares whole objects by equality across a varied list of
 * models. The second compares selected fields of two classes one by one instead of comparing the
 * objects.
 */
package com.ixdezo.android.domain

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.asset.AssetAccessInfoProduct
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.banner.BannerAssetType
import com.ixdezo.android.domain.model.banner.BannerButton
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.banner.promoBanner.PromoThankYouPageData
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.filter.ContentArea
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.android.domain.model.filter.Link
import com.ixdezo.android.domain.model.filter.Predefined
import com.ixdezo.android.domain.model.menu.service.Duration
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.PromoAvailableOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.oneplusone.core.model.purchase.ProductType

@RunWith(RobolectricTestRunner::class)
class ParcelablesTest {

    /**
     * writeParcelable writes the class name ahead of the content, so readParcelable can find the
     * matching CREATOR through the value's class loader and the caller needs no CREATOR of its
     * own.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Writing leaves the read position at the end of the data, so the position is rewound
            // to zero first; without this the read would start past everything just written.
            parcel.setDataPosition(0)
            // The !! makes the test fail at once if the parcel yields null instead of a model.
            @Suppress("UNCHECKED_CAST")
            return parcel.readParcelable<T>(value.javaClass.classLoader)!!
        } finally {
            // Recycling in finally returns the parcel to the pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun modelsComeBackEqual() {
        // This product is used filled in once and, beside it, a product built from its defaults,
        // so both states of AssetAccessInfoProduct are parcelled.
        val product = AssetAccessInfoProduct(Price(100, "UAH"), "p1", ProductType.TVOD, true, 3600L)
        // The list mixes nullable fields left null (the ContentArea and Link entries) with set
        // ones, and PromoAvailableOrder with and without a subscription status, so optional values
        // are parcelled both ways.
        val values = listOf(
            AssetAccessInfo(true, product, AssetAccessInfoProduct()),
            MinimalPriceProduct(Price(50, "UAH"), ProductType.SVOD),
            Filter("f", "Genre", listOf(FilterVariant.Category("c", "Drama")), listOf(FilterVariant.Value("v", "Top")), multiSelectionEnabled = true),
            ContentArea("1", "Area", null, "i.png", "d", "area1", "bg.png"),
            Link("2", null, "Link", "chips", "i.png", "https://example.invalid"),
            Predefined.Buy("3", "Buy", null, null, "i.png"),
            PromoAvailableOrder("p2", subscriptionStatus = Order.SubscriptionStatus.ACTIVE),
            PromoAvailableOrder("p3"),
            OrderStatusCode(201),
            Balance("12.50"),
            BannerButton(link = "l", text = "Go", bannerAssetType = BannerAssetType.MOVIE),
        )
        // Each check relies on the model's own equals, so a field that is written but not read
        // back, or read in the wrong order, shows up as a mismatch.
        values.forEach { assertEquals(it, roundTrip(it)) }
    }

    @Test
    fun plainClassesKeepTheirFields() {
        // The five strings are compared in order with the getters, so two swapped fields would
        // fail even though the values themselves are all present.
        val page = roundTrip(PromoThankYouPageData("T", "D", "B", "F", "o1", PromoOrderType.NONE))
        assertEquals(listOf("T", "D", "B", "F", "o1"), listOf(page.title, page.description, page.buttonText, page.footerText, page.orderId))
        assertEquals(PromoOrderType.NONE, page.promoOrderType)
        // Duration is checked as a value and unit pair, here 3 with WEEKS.
        val duration = roundTrip(Duration(3, DurationUnit.WEEKS))
        assertEquals(3 to DurationUnit.WEEKS, duration.value to duration.unit)
    }
}
