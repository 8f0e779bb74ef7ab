/*
 * Maps a payment system response to PaymentSystem, turning each raw method into a PaymentMethod
 * and keeping only the supported ones.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse
import model.PaymentMethod
import model.PaymentSystem

class PaymentSystemMapper : Mapper<PaymentSystemResponse, PaymentSystem>{

    override fun mapSingle(response: PaymentSystemResponse): PaymentSystem {
        return PaymentSystem(
            name = response.name,
            paymentMethods = response.paymentMethods.map {
                // The parser gets the system name along with each raw method.
                PaymentMethod.parser.create(it, response.name)
            }.filter{
                // Unsupported methods are dropped, so three raw methods with one unsupported give
                // two, and the list can end up empty.
                it !is PaymentMethod.UnsupportedMethod
            }
        )
    }
}
