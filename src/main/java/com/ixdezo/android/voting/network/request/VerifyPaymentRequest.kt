package com.ixdezo.android.voting.network.request

import okhttp3.RequestBody

/**
 * The multipart form that verifies an order's payment, one part per entry (sent as a Retrofit
 * @PartMap).
 */
class VerifyPaymentRequest(parts: Map<String, RequestBody>) : Map<String, RequestBody> by parts
