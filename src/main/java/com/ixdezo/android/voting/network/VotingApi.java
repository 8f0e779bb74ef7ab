package com.ixdezo.android.voting.network;

import ci.f;
import ci.l;
import ci.o;
import ci.r;
import ci.s;

import com.ixdezo.android.voting.network.request.CreateOrderRequest;
import com.ixdezo.android.voting.network.request.VerifyPaymentRequest;

import retrofit2.d;

import s8.b;

/**
 * Every path starts with {lang}, so each call needs a lang value as well as its other path
 * arguments.
 */
public interface VotingApi {
    @l
    @o("/payment/v1/{lang}/create_order/mobile")
    d<b> createOrder(@s("lang") String lang, @r CreateOrderRequest createOrderRequest);

    @o("/payment/v1/{lang}/decline/{order_id}")
    d<Object> declineOrder(@s("lang") String lang, @s("order_id") String orderId);

    /**
     * The platform and token query values are fixed in the path, so callers supply only lang and
     * poll_id.
     */
    @f("/mobile/{lang}/blocks/poll/{poll_id}?platform=exampleplatform&token=YOUR_POLL_API_TOKEN")
    d<Object> getPollBlock(@s("lang") String lang, @s("poll_id") String pollId);

    @l
    @o("/payment/v1/{lang}/verify/exampleplatform/{order_id}")
    d<Object> verifyPayment(@s("lang") String lang, @s("order_id") String orderId, @r VerifyPaymentRequest verifyPaymentRequest);
}
