/*
 * Each public method pairs field names with values and hands them to node. node builds a Jackson
 * ObjectNode and converts each value with PackUtils.mapper, so numbers stay numbers and lists
 * become arrays. Keys appear in the order the pairs are written.
 */
package com.commonWildfire.network.request

import com.commonWildfire.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.domain.model.login.UpdateUserData
import javax.inject.Inject

/**
 * Builds the JSON bodies of the Wildfire requests; null values are left out.
 */
class RequestBodyCreator @Inject constructor() {

    /**
     * Only login is required. Calling with login and otp gives {"login":…,"otp":…}, with no
     * password or token key.
     */
    fun createLoginRequestBody(
        login: String,
        password: String? = null,
        otp: String? = null,
        token: String? = null
    ) = node("login" to login, "password" to password, "otp" to otp, "token" to token)

    /**
     * Only nickname and avatar are sent. The profile id and whether it is Adult or Kids are not
     * part of the body.
     */
    fun createUpdateProfileNode(data: UpdateUserData) = node("nickname" to data.nickname, "avatar" to data.avatar)

    fun createUpdateEmail(email: String) = node("email" to email)

    fun createUpdatePin(pinCode: String) = node("pinCode" to pinCode)

    fun createSwitchUser(password: String) = node("password" to password)

    fun createConfirmPurchaseAsset(assetId: String, password: String) =
        node("assetId" to assetId, "password" to password)

    fun createConfirmPurchaseProduct(productId: String, password: String) =
        node("productId" to productId, "password" to password)

    /**
     * productId is always present; the other three keys appear only when not null.
     */
    fun createPaymentOrder(
        productId: String,
        generator: String?,
        infoForPayment: String?,
        calculationCurrency: String?
    ) = node(
        "productId" to productId,
        "generator" to generator,
        "infoForPayment" to infoForPayment,
        "calculationCurrency" to calculationCurrency
    )

    /**
     * With no arguments the body is {}. Only null is skipped, so an empty filterElementIds is sent
     * as [] and an offset of 0 is sent as 0.
     */
    fun createBodyForFilterRequest(
        contentGroupId: String? = null,
        contentId: String? = null,
        filterElementIds: List<String>? = null,
        contentAreaId: String? = null,
        sortingId: String? = null,
        query: String? = null,
        offset: Int? = null,
        limit: Int? = null
    ) = node(
        "contentGroupId" to contentGroupId,
        "contentId" to contentId,
        "filterElementIds" to filterElementIds,
        "contentAreaId" to contentAreaId,
        "sortingId" to sortingId,
        "query" to query,
        "offset" to offset,
        "limit" to limit
    )

    /**
     * ObjectNode keeps insertion order, so fields serialize in argument order.
     */
    private fun node(vararg fields: Pair<String, Any?>): ObjectNode = JsonNodeFactory.instance.objectNode().apply {
        // The null check comes before conversion, so a null never becomes a JSON null field.
        fields.forEach { (name, value) -> if (value != null) set<JsonNode>(name, PackUtils.mapper.valueToTree(value)) }
    }
}
