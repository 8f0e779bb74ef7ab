/*
 * Declares a Retrofit interface for payment endpoints: three POSTs that submit a payment (plain,
 * recurring or zero), GETs for saved payment accounts and for the payment systems available for an
 * asset type, and a POST that returns a QR-code redirect. Each method returns an RxJava Single, so
 * its request is sent only when a caller subscribes. The relative paths resolve against the
 * Retrofit instance's base URL.
 */
package com.ixdezo.android.payment.data;

import com.google.gson.JsonElement;
import com.ixdezo.android.payment.data.network.ApiResponse;
import com.ixdezo.android.payment.data.network.response.PaymentAccountResponse;
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse;
import com.ixdezo.android.payment.data.network.response.QrCodeResponse;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns an ApiResponse wrapper. The calls that take a RequestBody body declare a JSON
 * Content-Type, so that body must hold JSON.
 */
public interface PaymentApi {
    /**
     * The result is typed only as a JsonElement, so parsing the payment reply is left to the
     * caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("payments")
    Single<ApiResponse<JsonElement>> pay(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("payments/recurring")
    Single<ApiResponse<JsonElement>> payRecurring(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("payments/zero")
    Single<ApiResponse<JsonElement>> payZero(@Body RequestBody body);

    @GET("payments/accounts")
    Single<ApiResponse<List<PaymentAccountResponse>>> getPaymentAccounts();

    /**
     * assetType becomes a query parameter; Retrofit leaves it out of the URL when the argument is
     * null.
     */
    @GET("systems/available")
    Single<ApiResponse<List<PaymentSystemResponse>>> getAvailablePaymentSystem(@Query("assetType") String assetType);

    @Headers({"Content-Type: application/json"})
    @POST("redirect/qrCode")
    Single<ApiResponse<QrCodeResponse>> getQrCodeRedirect(@Body RequestBody body);
}
