package com.ixdezo.android.voting.network.request

import okhttp3.RequestBody

/**
 * The multipart form of a new order, one part per entry (sent as a Retrofit @PartMap).
 */
class CreateOrderRequest(parts: Map<String, RequestBody>) : Map<String, RequestBody> by parts
