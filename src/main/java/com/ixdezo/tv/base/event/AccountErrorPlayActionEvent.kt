/*
 * A sealed set of player prompts, so a when over it must cover every case.
 */
package com.ixdezo.tv.base.event

import com.ixdezo.android.domain.model.menu.service.Price

/**
 * What the player asks the user to do when playback fails for a purchase or account reason.
 */
sealed class AccountErrorPlayActionEvent {
    data class SuggestionEvent(val assetId: String, val assetName: String, val productId: String) : AccountErrorPlayActionEvent()
    /**
     * The balance arrives as a String, unlike the price, which keeps the Price type.
     */
    data class PackageExpired(val productName: String, val balance: String, val price: Price) : AccountErrorPlayActionEvent()
    data class ShowExpiredSuperPower(val title: String, val productId: String) : AccountErrorPlayActionEvent()
    data class NotEnoughMoneyEvent(val assetId: String) : AccountErrorPlayActionEvent()
    data class AccountBlockedEvent(val assetId: String, val balance: String) : AccountErrorPlayActionEvent()
    data class NoSubscriptionsAvailableEvent(val assetId: String) : AccountErrorPlayActionEvent()
    /**
     * The only case without data: a single object, equal only to itself.
     */
    data object NavigateToLogin : AccountErrorPlayActionEvent()
}
