package com.ixdezo.android.domain.model.asset;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the generic list type visible to Gson at runtime.
 */
public final class PaymentPackagesConverter$fromJsonToList$type$1 extends TypeToken<List<? extends PaymentPackagesDto>> {
    PaymentPackagesConverter$fromJsonToList$type$1() {}
}
