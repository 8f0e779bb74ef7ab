/*
 * Wraps an asset's payment label type, and maps each type to a billing ProductType. The plain,
 * _ONLY and PURCHASED_ variants of one model all fold into the same product type. The enum uses
 * Kotlin's enum layout and exposes its entries through getEntries.
 */
package com.ixdezo.android.domain.model.asset;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import tv.oneplusone.core.model.purchase.ProductType;

/**
 * The payment label an asset shows; DEFAULT carries none (EMPTY).
 */
public class PaymentLabel {

    /**
     * type is final with no setter, so this one instance can be shared everywhere.
     */
    public static final PaymentLabel DEFAULT = new PaymentLabel(Type.EMPTY);

    private final Type type;

    public PaymentLabel(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        FREE, AVOD, ADVERTISED, TVOD, TVOD_ONLY, PURCHASED_TVOD, SVOD, SVOD_ONLY, PURCHASED_SVOD, EST_ONLY, EST, PURCHASED_EST, EMPTY;

        /**
         * Built once from values(), so getEntries returns the same declaration-ordered list on
         * every call without copying an array.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        /**
         * Maps each label type to its product type. ADVERTISED maps to AVOD, and EMPTY falls back to
         * FREE.
         */
        public final ProductType getRelevantProductType() {
            switch (this) {
                case FREE:
                    return ProductType.FREE;
                case ADVERTISED:
                case AVOD:
                    return ProductType.AVOD;
                // PURCHASED_SVOD and SVOD_ONLY both give SVOD, exactly like SVOD; whether
                // something was purchased isn't carried into the product type.
                case SVOD_ONLY:
                case PURCHASED_SVOD:
                case SVOD:
                    return ProductType.SVOD;
                case PURCHASED_TVOD:
                case TVOD_ONLY:
                case TVOD:
                    return ProductType.TVOD;
                case EST_ONLY:
                case PURCHASED_EST:
                case EST:
                    return ProductType.EST;
                case EMPTY:
                    return ProductType.FREE;
                // No current constant reaches this branch. A new constant without its own case throws
                // here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
