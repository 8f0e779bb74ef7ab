package com.ixdezo.android.payment.data;

import ci.a;
import ci.f;
import ci.k;
import ci.o;
import ci.t;

import com.google.gson.i;
import com.ixdezo.android.payment.data.network.ApiResponse;
import com.ixdezo.android.payment.data.network.response.PaymentAccountResponse;
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse;
import com.ixdezo.android.payment.data.network.response.QrCodeResponse;

import dg.v_2;

import java.util.List;

import okhttp3.y;

/**
 * Every call returns an ApiResponse wrapper. The calls that take a y body declare a JSON
 * Content-Type, so that body must hold JSON.
 */
public interface PaymentApi {
    @k({"Content-Type: application/json"})
    @o("payments")
    v_2<ApiResponse<i>> pay(@a y body);

    @k({"Content-Type: application/json"})
    @o("payments/recurring")
    v_2<ApiResponse<i>> payRecurring(@a y body);

    @k({"Content-Type: application/json"})
    @o("payments/zero")
    v_2<ApiResponse<i>> payZero(@a y body);

    @f("payments/accounts")
    v_2<ApiResponse<List<PaymentAccountResponse>>> getPaymentAccounts();

    /**
     * assetType is the only argument here and is sent under the name assetType. getPaymentAccounts
     * takes no arguments at all.
     */
    @f("systems/available")
    v_2<ApiResponse<List<PaymentSystemResponse>>> getAvailablePaymentSystem(@t("assetType") String assetType);

    @k({"Content-Type: application/json"})
    @o("redirect/qrCode")
    v_2<ApiResponse<QrCodeResponse>> getQrCodeRedirect(@a y body);
}
