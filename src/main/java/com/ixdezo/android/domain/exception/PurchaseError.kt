/*
 * Sealed hierarchy of purchase Failure cases, each holding no state beyond a nullable message
 * passed to Failure, so handlers tell them apart only by type.
 */
package com.ixdezo.android.domain.exception

/**
 * Because the class is sealed, an exhaustive when over it must name every subclass, and adding one
 * stops such expressions compiling until it is handled.
 */
sealed class PurchaseError(message: String?) : Failure(message) {
    class NotUpaProduct(message: String?) : PurchaseError(message)
    class NotEnoughMoney(message: String?) : PurchaseError(message)
    class NumberNotExistFTTB(message: String?) : PurchaseError(message)
    class NotProviderForTheNumberFTTB(message: String?) : PurchaseError(message)
    class TariffNotPayed(message: String?) : PurchaseError(message)
    class InternalError(message: String?) : PurchaseError(message)
    class WrongTarrifid(message: String?) : PurchaseError(message)
    class ServiceAlreadyExists(message: String?) : PurchaseError(message)
    class ServiceAlreadyExistsFTTB(message: String?) : PurchaseError(message)
    class NotAllowedToPurchase(message: String?) : PurchaseError(message)
    class NotKSSubscriber(message: String?) : PurchaseError(message)
    class ProductNotFound(message: String?) : PurchaseError(message)
    class NotProviderForTheNumber(message: String?) : PurchaseError(message)
    class SubscriptionTypeNotFound(message: String?) : PurchaseError(message)
}
