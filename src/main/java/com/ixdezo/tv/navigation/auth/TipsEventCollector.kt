/*
 * Shows a toast for each tips direction collected from a flow. Thanks gives a toast of the thank
 * type and Error a toast of the error type, both sent through the HostNavigator on the holder's
 * navigation host.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.navigation.auth.direction.TipsDirection
import host.HostNavigator
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastDirection
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastNavigationData
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastType

class TipsEventCollector(
    private val holder: AuthNavigationHolder
) : FlowCollector<TipsDirection> {

    override suspend fun emit(value: TipsDirection) =
        handleTipEvent(tipsDirection = value)

    /**
     * Runs without suspending. If no HostNavigator is found, the safe call skips the toast and the
     * event has no effect.
     */
    private fun handleTipEvent(tipsDirection: TipsDirection) {
        when (tipsDirection) {
            TipsDirection.Thanks -> holder.findNavigator<HostNavigator>(holder.navigationHost())?.showToast(
                ToastDirection(
                    ToastNavigationData(
                        toastType = ToastType.ThankType
                    )
                )
            )

            TipsDirection.Error -> holder.findNavigator<HostNavigator>(holder.navigationHost())?.showToast(
                ToastDirection(
                    ToastNavigationData(
                        toastType = ToastType.ErrorType
                    )
                )
            )
        }
    }
}
