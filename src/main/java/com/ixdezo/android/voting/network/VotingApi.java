/*
 * Declares Retrofit calls for voting orders and poll data: create, decline and verify an order,
 * and fetch a poll block, each with a language segment in the path. Every method returns a Call
 * that the caller must execute or enqueue. Because the paths start with "/", Retrofit resolves
 * them from the host root and drops any path in the base URL.
 */
package com.ixdezo.android.voting.network;

import com.ixdezo.android.voting.network.request.CreateOrderRequest;
import com.ixdezo.android.voting.network.request.VerifyPaymentRequest;
import com.ixdezo.android.voting.network.response.CreateOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface VotingApi {
    @Multipart
    @POST("/payment/v1/{lang}/create_order/mobile")
    Call<CreateOrderResponse> createOrder(@Path("lang") String lang, @PartMap CreateOrderRequest createOrderRequest);

    @POST("/payment/v1/{lang}/decline/{order_id}")
    Call<Object> declineOrder(@Path("lang") String lang, @Path("order_id") String orderId);

    /**
     * The platform and token query parameters are fixed in the template, so callers supply only
     * lang and pollId.
     */
    @GET("/mobile/{lang}/blocks/poll/{poll_id}?platform=exampleplatform&token=YOUR_POLL_API_TOKEN")
    Call<Object> getPollBlock(@Path("lang") String lang, @Path("poll_id") String pollId);

    @Multipart
    @POST("/payment/v1/{lang}/verify/exampleplatform/{order_id}")
    Call<Object> verifyPayment(@Path("lang") String lang, @Path("order_id") String orderId, @PartMap VerifyPaymentRequest verifyPaymentRequest);
}
