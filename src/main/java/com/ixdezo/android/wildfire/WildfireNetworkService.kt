package com.ixdezo.android.wildfire

import applog.AppLogger

import auth.AuthListener

import android.net.Uri

import com.commonWildfire.dto.account_settings.mapper.ProfileSettingsMapper
import com.commonWildfire.dto.advertising.mapper.AdBannerDTOMapper
import com.commonWildfire.dto.area.mapper.ContentAreaMapper
import com.commonWildfire.dto.area.mapper.ProductContentAreaMapper
import com.commonWildfire.dto.area.mapper.PromotionEntityMapper
import com.commonWildfire.dto.assets.mapper.AssetResponseMapper
import com.commonWildfire.dto.assets.mapper.AssetTypeRequestMapper
import com.commonWildfire.dto.assets.mapper.CrewResponseMapper
import com.commonWildfire.dto.assets.mapper.EpisodeResponseMapper
import com.commonWildfire.dto.assets.mapper.PinCodeStatusMapper
import com.commonWildfire.dto.billing.mapper.BalanceResponseMapper
import com.commonWildfire.dto.billing.mapper.PaymentOrderResponseMapper
import com.commonWildfire.dto.billing.mapper.StatusPaymentOrderMapper
import com.commonWildfire.dto.connect_device.VerifyConnectDeviceCodeBody
import com.commonWildfire.dto.content.mapper.ContentGroupInfoMapper
import com.commonWildfire.dto.content.mapper.MobContentGroupMapper
import com.commonWildfire.dto.filters.mapper.CompilationQuickFilterMapper
import com.commonWildfire.dto.filters.mapper.FilterMapper
import com.commonWildfire.dto.filters.mapper.SortingMapper
import com.commonWildfire.dto.live.mapper.EpgResponseMapper
import com.commonWildfire.dto.live.mapper.ProgramResponseMapper
import com.commonWildfire.dto.play.mapper.PlayableInfoResponseMapper
import com.commonWildfire.dto.profile.mapper.ProfileMapper
import com.commonWildfire.dto.promocode.mapper.PromocodeResponseMapper
import com.commonWildfire.dto.promozone.mapper.PromoZoneResponseMapper
import com.commonWildfire.dto.purchase.mapper.OrderMapper
import com.commonWildfire.dto.purchase.mapper.OrderStatusCodeMapper
import com.commonWildfire.dto.purchase.mapper.RelatedProductMapper
import com.commonWildfire.dto.purchase.mapper.TariffMapper
import com.commonWildfire.dto.search.mapper.SearchResultMapper
import com.commonWildfire.dto.shorts.mapper.ShortsContentGroupResponseMapper
import com.commonWildfire.erros.FailureMapper
import com.commonWildfire.header.WFHeadersProvider
import com.commonWildfire.network.handle_api.getResultOrThrow
import com.commonWildfire.network.handle_api.handleApi
import com.commonWildfire.network.request.RequestBodyCreator
import com.commonWildfire.server_info.ServerInfoManager
import com.commonWildfire.util.is500Error
import com.commonWildfire.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.ConsumedError
import com.ixdezo.android.domain.exception.ServerError500
import com.ixdezo.android.domain.exception.SessionExpired
import com.ixdezo.android.domain.model.advertising.AdBanner
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.series.Episode
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.billing.OrderStatusCode
import com.ixdezo.android.domain.model.billing.PaymentOrderData
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.Promotion
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PromoOrder
import com.ixdezo.android.domain.model.menu.service.RelatedProduct
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.promoZone.PromoElement
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import com.ixdezo.android.domain.model.search.SearchResult
import com.ixdezo.android.wildfire.network.api.WildfireApi

import crew.Crew

import datasource.AssetDataSource
import datasource.AuthDataSource
import datasource.ContentDataSource
import datasource.FilterDataSource
import datasource.LiveDataSource
import datasource.PlaybackDataSource
import datasource.ProfileDataSource
import datasource.PromoDataSource
import datasource.PurchaseDataSource

import elastic.ElasticSearchHelper
import elasticlog.ElasticLogEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

import language.LanguageProvider

import network.NetworkChecker

import retrofit2.HttpException
import retrofit2.Response

import shorts.ShortsContentGroup

import timber.log.Timber

import tv.oneplusone.core.model.filter.Sorting

/**
 * Implements the data-source interfaces over WildfireApi. Most Single calls pass through
 * checkError, which first waits briefly for a session id and then maps HTTP failures to app
 * failures.
 */
@Singleton
class WildfireNetworkService @Inject constructor(
    private val wildfireApi: WildfireApi,
    private val wfHeadersProvider: WFHeadersProvider,
    private val serverFailureMapper: FailureMapper,
    private val requestBodyCreator: RequestBodyCreator,
    private val profileMapper: ProfileMapper,
    private val profileSettingsMapper: ProfileSettingsMapper,
    private val assetResponseMapper: AssetResponseMapper,
    private val episodeResponseMapper: EpisodeResponseMapper,
    private val assetTypeRequestMapper: AssetTypeRequestMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val paymentOrderMapper: PaymentOrderResponseMapper,
    private val balanceResponseMapper: BalanceResponseMapper,
    private val statusPaymentOrderMapper: StatusPaymentOrderMapper,
    private val filterMapper: FilterMapper,
    private val sortingMapper: SortingMapper,
    private val compilationQuickFilterMapper: CompilationQuickFilterMapper,
    private val tariffMapper: TariffMapper,
    private val promocodeMapper: PromocodeResponseMapper,
    private val promozoneMapper: PromoZoneResponseMapper,
    private val orderMapper: OrderMapper,
    private val relatedProductMapper: RelatedProductMapper,
    private val orderStatusCodeMapper: OrderStatusCodeMapper,
    private val authListener: AuthListener,
    private val pinCodeStatusMapper: PinCodeStatusMapper,
    private val epgResponseMapper: EpgResponseMapper,
    private val programResponseMapper: ProgramResponseMapper,
    private val crewResponseMapper: CrewResponseMapper,
    private val searchResultMapper: SearchResultMapper,
    private val contentAreaMapper: ContentAreaMapper,
    private val contentGroupInfoMapper: ContentGroupInfoMapper,
    private val contentGroupMapper: MobContentGroupMapper,
    private val productContentAreaMapper: ProductContentAreaMapper,
    private val promotionEntityMapper: PromotionEntityMapper,
    private val headerProvider: WFHeadersProvider,
    private val networkChecker: NetworkChecker,
    private val serverInfoManager: ServerInfoManager,
    private val elasticSearchHelper: ElasticSearchHelper,
    private val adBannerDTOMapper: AdBannerDTOMapper,
    private val shortsCGResponseMapper: ShortsContentGroupResponseMapper
) : AuthDataSource,
    ProfileDataSource,
    ContentDataSource,
    AssetDataSource,
    PlaybackDataSource,
    PurchaseDataSource,
    FilterDataSource,
    LiveDataSource,
    PromoDataSource {

    override fun requestLoginWithOtp(phoneNumber: String, otp: String): Single<User> = wildfireApi
        .login(requestBodyCreator.createLoginRequestBody(phoneNumber, otp = otp))
        .checkError(waitSession = false)
        .map(profileMapper::mapSingle)

    override fun requestLoginWithToken(phoneNumber: String, token: String): Single<User> = wildfireApi
        .login(requestBodyCreator.createLoginRequestBody(phoneNumber, token = token))
        .checkError(waitSession = false)
        .map(profileMapper::mapSingle)

    override fun requestLogin(login: String, password: String): Single<User> = wildfireApi
        .login(requestBodyCreator.createLoginRequestBody(login, password))
        .checkError(waitSession = false)
        .map(profileMapper::mapSingle)

    // Non-2xx responses are turned into HttpException by checkResponse. Session expiry is then
    // returned as a failure, not consumed.
    override fun verifyCode(code: String): Completable {
        return wildfireApi.verifyConnectDeviceCode(generateLoginUrl(), VerifyConnectDeviceCodeBody().also { it.code = code })
            .checkResponse()
            .checkError(throwOnSessionExpired = true)
            .ignoreElement()
    }

    // A non-2xx logout response maps to false instead of an error.
    override fun requestLogout(): Single<Boolean> = wildfireApi.logout()
        .checkError()
        .map { it.isSuccessful }

    override fun requestUpdateUserProfile(updateUserData: UpdateUserData.Adult): Single<Boolean> =
        requestBodyCreator.createUpdateProfileNode(updateUserData).run {
            wildfireApi
                .updateProfile(this)
                .setupThreads()
                .checkError()
                .map { it.isSuccessful }
        }

    // The when covers every UserType, so adding a new type fails to compile here until it is
    // handled.
    override fun requestAvailableListAvatars(userType: UserType): Single<List<Avatar>> {
        return when (userType) {
            UserType.ADULT -> wildfireApi.getAdultAvatars()
            UserType.KIDS -> wildfireApi.getKidsAvatars()
        }
            .setupThreads()
            .checkError()
            .map { list -> list.map(profileMapper::mapAvatar) }
    }

    override fun requestUserProfile(): Single<UserProfile> = wildfireApi.subscriberSelf()
        .setupThreads()
        .checkError()
        .map(profileMapper::mapToUserProfile)

    // The DTO is mapped only after getResultOrThrow has succeeded. On failure that call throws and
    // the mapper is never reached.
    override suspend fun requestAdvertisingBanner(
        contentId: String?
    ): AdBanner = handleApi { wildfireApi.getAdBanner(contentId) }.getResultOrThrow()
        .let(adBannerDTOMapper::mapSingle)

    override fun requestChangePassword(oldPassword: String, newPassword: String): Single<Boolean> =
        ObjectNode(JsonNodeFactory.instance)
            .put("oldPassword", oldPassword)
            .put("newPassword", newPassword)
            .let(wildfireApi::changePassword)
            .setupThreads()
            .checkResponse()
            .checkError()

    override fun requestUpdateEmail(email: String): Single<Boolean> =
        requestBodyCreator.createUpdateEmail(email).run {
            wildfireApi.updateProfile(this)
                .setupThreads()
                .checkError()
                .map { it.isSuccessful }
        }

    override fun requestLivePlayableInfo(assetId: String): Single<PlayableInfo> = wildfireApi
        .playAsset(assetId, WF_KEY_LIVE_CHANNEL, null, null)
        .checkError()
        .map(playableInfoResponseMapper::mapLiveChannelPlayable)

    override fun requestLivePlayableInfoV3(assetId: String): Single<PlayableInfo> = wildfireApi
        .playAssetAnonymous(assetId, WF_KEY_LIVE_CHANNEL, null, null)
        .checkError()
        .map(playableInfoResponseMapper::mapLiveChannelPlayable)

    override fun requestEpisodePlayableInfo(
        assetId: String,
        contentGroup: String?
    ): Single<PlayableInfo> = createVodPlayableInfoRequest(assetId, contentGroupId = contentGroup)

    override fun requestEpisodePlayableInfoV3(
        assetId: String,
        contentGroup: String?
    ): Single<PlayableInfo> = createVodPlayableInfoRequestV3(assetId, contentGroupId = contentGroup)

    // The timestamp is truncated, not rounded: 12.9 seconds is sent as 12.
    override fun requestCatchupPlayableInfo(
        programId: String,
        timestampInSeconds: Double
    ): Single<PlayableInfo> = wildfireApi
        .requestCatchup(programId, timestampInSeconds.toLong())
        .checkError()
        .map(playableInfoResponseMapper::map)

    override fun requestCatchupPlayableInfoV3(
        programId: String,
        timestampInSeconds: Double
    ): Single<PlayableInfo> = wildfireApi
        .requestCatchupAnonymous(programId, timestampInSeconds.toLong())
        .checkError()
        .map(playableInfoResponseMapper::map)

    override fun recommendAsset(assetId: String): Single<Boolean> = wildfireApi
        .recommendAsset(assetId)
        .checkResponse()
        .checkError(throwOnSessionExpired = true)

    override fun doNotRecommendAsset(assetId: String): Single<Boolean> = wildfireApi
        .doNotRecommendAsset(assetId)
        .checkResponse()
        .checkError(throwOnSessionExpired = true)

    // The player status is sent by its enum name under "state".
    override fun postLastLocation(
        assetId: String,
        playerStatus: LastLocationPlayerStatus,
        lastLocation: Int
    ): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("state", playerStatus.name)
        .put("lastLocation", lastLocation)
        .let { wildfireApi.setLastLocation(assetId, it) }
        .checkResponse()
        .checkError()

    override fun postLastLocationAnonymously(
        assetId: String,
        playerStatus: LastLocationPlayerStatus,
        lastLocation: Int
    ): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("state", playerStatus.name)
        .put("lastLocation", lastLocation)
        .let { wildfireApi.setLastLocationAnonymously(assetId, it) }
        .checkResponse()
        .checkError()

    override fun requestTrailerPlayableInfo(assetId: String, size: Int): Single<PlayableInfo> =
        createVodPlayableInfoRequest(assetId)

    override fun requestVodPlayableInfo(
        assetId: String,
        resumer: Long?,
        contentGroupId: String?
    ): Single<PlayableInfo> = createVodPlayableInfoRequest(assetId, resumer, contentGroupId)

    override fun requestVodPlayableInfoV3(
        assetId: String,
        resumer: Long?,
        contentGroupId: String?
    ): Single<PlayableInfo> = createVodPlayableInfoRequestV3(assetId, resumer, contentGroupId)

    private fun createVodPlayableInfoRequest(
        assetId: String,
        resumer: Long? = null,
        contentGroupId: String? = null
    ): Single<PlayableInfo> = wildfireApi
        .playAsset(assetId, WF_KEY_VOD, resumer, null, contentGroupId)
        .checkError()
        .map(playableInfoResponseMapper::mapVodPlayable)

    private fun createVodPlayableInfoRequestV3(
        assetId: String,
        resumer: Long? = null,
        contentGroupId: String? = null
    ): Single<PlayableInfo> = wildfireApi
        .playAssetAnonymous(assetId, WF_KEY_VOD, resumer, null, contentGroupId)
        .checkError()
        .map(playableInfoResponseMapper::mapVodPlayable)

    override fun requestDownloadInfo(assetId: String): Single<PlayableInfo> = wildfireApi
        .downloadInfo(assetId)
        .checkError()
        .map(playableInfoResponseMapper::mapVodPlayable)

    override fun requestAsset(
        assetId: String,
        assetType: Asset.AssetType?
    ): Single<Asset> = hashMapOf(assetTypeRequestMapper.mapSingle(assetType) to assetId)
        .let(wildfireApi::fetchAssetV3)
        .checkError()
        .flatMap { response ->
            if (!response.isSuccessful || response.body() == null) {
                // Calls that return a Response do not throw on HTTP errors, so checkError never
                // sees them. A 500-class code becomes ServerError500, and any other failure or an
                // empty body becomes NoDataError.
                if (is500Error(response.code())) {
                    Single.error(ServerError500(response.message()))
                } else {
                    Single.error(General.NoDataError())
                }
            } else {
                // Only the first element of the response body is unpacked into an Asset.
                Single.just(PackUtils.unpackJson(com.commonWildfire.dto.assets.Asset::class.java, response.body()!!.get(0)))
            }
        }
        .map(assetResponseMapper::mapSingle)

    // A crew id that returns an empty list fails with IllegalStateException. Only the first crew
    // entry is mapped.
    override fun requestCrew(crewId: String): Single<Crew> = wildfireApi
        .requestCrewInfo(crewId)
        .map { crews ->
            crews.firstOrNull()?.let { response ->
                crewResponseMapper.mapSingle(response)
            } ?: error("The list of Crew for the Asset: $crewId is empty")
        }
        .checkError()

    override fun requestCrewRelatedAssets(crewId: String): Single<List<Asset>> {
        return wildfireApi.getCrewRelatedAssets(crewId)
            .checkError()
            .map(assetResponseMapper::mapList)
    }

    // The body is read at PAGES, then the current language, then pageName. Any missing level, or a
    // null body, yields an empty string rather than an error.
    override fun requestPage(pageName: String): Single<String> = wildfireApi
        .configuration()
        .map { response ->
            response.body()
                ?.path(SP_PAGES_INFO_PATH)
                ?.path(LanguageProvider.currentLanguage())
                ?.path(pageName)
                ?.asText()
                ?: ""
        }
        .checkError()

    // The Completable calls in this class that return the API result directly bypass checkError.
    // Their errors reach callers as raw exceptions, with no session wait and no session-expiry
    // handling.
    override fun requestOtpForRecovery(): Completable = wildfireApi.requestOtpForRecovery()

    override fun requestVerifyOtpForRecovery(otp: String): Completable {
        return wildfireApi.verifyRecoveryOtp(ObjectNode(JsonNodeFactory.instance).put("otp", otp))
    }

    override fun requestOtp(phoneNumber: String): Completable {
        // This takes the language part of a locale such as "uk_UA" and upper-cases it, giving
        // "UK"; "en_US" gives "EN". A locale without exactly one underscore, such as "en", falls
        // back to "UK".
        val language = headerProvider.provideLocale()
            .split("_")
            .takeIf { it.size == 2 }
            ?.get(0)
            ?.uppercase()
            ?: "UK"
        return wildfireApi.generateOtp(
            ObjectNode(JsonNodeFactory.instance).apply {
                put("phoneNumber", phoneNumber)
                put("language", language)
            }
        )
    }

    override fun requestOtp(
        phoneNumber: String,
        channel: OtpChannelType
    ): Completable {
        // Same derivation as in the single-argument overload; the only difference is that the
        // channel enum name is also added.
        val language = headerProvider.provideLocale()
            .split("_")
            .takeIf { it.size == 2 }
            ?.get(0)
            ?.uppercase()
            ?: "UK"
        return wildfireApi.generateOtp(
            ObjectNode(JsonNodeFactory.instance).apply {
                put("phoneNumber", phoneNumber)
                put("language", language)
                put("channel", channel.name)
            }
        )
    }

    override fun requestResumeDownload(
        assetId: String,
        langCode: String,
        resolution: String
    ): Single<PlayableInfo> = wildfireApi
        .downloadResume(assetId, langCode, resolution, networkChecker.connectionType())
        .checkError()
        .map(playableInfoResponseMapper::mapVodPlayable)

    override fun requestStartDownload(
        assetId: String,
        langCode: String,
        resolution: String
    ): Single<PlayableInfo> = wildfireApi
        .downloadStart(assetId, langCode, resolution, networkChecker.connectionType())
        .checkError()
        .map(playableInfoResponseMapper::mapVodPlayable)

    override fun requestCompleteDownload(assetId: String): Completable =
        wildfireApi.downloadComplete(assetId, networkChecker.connectionType())

    override fun requestAbortDownload(assetId: String): Completable =
        wildfireApi.downloadAbort(assetId, networkChecker.connectionType())

    override fun requestUpdatePinCode(pinCode: String): Single<Boolean> = requestBodyCreator.createUpdatePin(pinCode).let {
        wildfireApi.updateProfile(it)
            .setupThreads()
            .checkError()
            .map { response -> response.isSuccessful }
    }

    // Orders are marked as purchased before filtering. Only those with productType "SVOD" reach
    // the mapper.
    override fun requestPurchasedOrders(): Single<List<AvailableOrder>> = wildfireApi
        .getPurchasedOrders()
        .map { orders ->
            orders.forEach { order ->
                order.setPurchased(true)
            }
            orders
        }
        .checkError()
        .map { orders -> orders.filter { it.productType == "SVOD" } }
        .map(orderMapper::map)

    override fun requestConfirmAge21(confirmed: Boolean): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("confirmedAge21", confirmed)
        .let(wildfireApi::confirmAge21)
        .setupThreads()
        .checkResponse()
        .checkError()

    override fun requestFreePlayAvailability(): Single<Boolean> = wildfireApi.getAnonymousPlayAvailability()
        .setupThreads()
        .checkError()
        .map { it.anonymousPlayAvailable }

    override fun requestInitAssetPurchase(assetId: String, password: String): Single<Boolean> =
        requestBodyCreator.createConfirmPurchaseAsset(assetId, password).run {
            wildfireApi.initOrderFromAdditional(this)
                .checkResponse()
                .checkError()
        }

    override fun requestInitProductPurchase(productId: String, password: String): Single<Boolean> =
        requestBodyCreator.createConfirmPurchaseProduct(productId, password).run {
            wildfireApi.initOrderFromAdditional(this)
                .checkResponse()
                .checkError()
        }

    override fun requestCreatePaymentOrder(
        productId: String,
        generator: String?,
        infoForPayment: String?,
        calculationCurrency: String?
    ): Single<PaymentOrderData> = requestBodyCreator
        .createPaymentOrder(
            productId,
            generator,
            infoForPayment,
            calculationCurrency
        )
        .let(wildfireApi::createPaymentOrder)
        .map(paymentOrderMapper::mapSingle)

    override fun requestCheckStatusPaymentOrder(order: String): Single<StatusPaymentOrder> {
        return wildfireApi.getStatusPaymentOrder(order)
            .map(statusPaymentOrderMapper::mapSingle)
    }

    override fun getBalance(): Single<Balance> = wildfireApi.getBalance()
        .checkError()
        .map(balanceResponseMapper::mapSingle)

    // Passing true makes an expired session surface as a failure instead of triggering the logout
    // path.
    override fun requestLocaleUpdating(language: String): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("locale", convertLanguageCodeToWildfireRequestCode(language))
        .let(wildfireApi::changeLocale)
        .checkResponse()
        .checkError(true)

    override fun requestAllFilters(): Single<List<Filter>> = requestBodyCreator.createBodyForFilterRequest()
        .let(wildfireApi::getFiltersForContentArea)
        .map(filterMapper::mapList)

    override fun requestFiltersForContentArea(contentAreaId: String): Single<List<Filter>> =
        requestBodyCreator.createBodyForFilterRequest(null, contentAreaId)
            .let(wildfireApi::getFiltersForContentArea)
            .map(filterMapper::mapList)

    override fun requestActiveFilterVariantIdsForContentArea(
        selectedFilterVariantId: List<String>,
        contentAreaId: String?
    ): Single<List<String>> = requestBodyCreator
        .createBodyForFilterRequest(null, null, selectedFilterVariantId, contentAreaId)
        .let(wildfireApi::getActiveFiltersForContentArea)
        .map { it.filterElementIds }

    override fun requestQuickFilterForContentArea(contentAreaId: String?): Single<List<QuickFilter>> = requestBodyCreator
        .createBodyForFilterRequest(null, contentAreaId)
        .apply { put("compilationGroupType", "CRISPS") }
        .let(wildfireApi::getCompilationsForContentArea)
        .map(compilationQuickFilterMapper::mapList)

    override fun requestFilteredAssetsContentArea(
        selectedFilterVariantId: List<String>,
        contentAreaId: String?,
        sortingId: String?,
        page: Int,
        limit: Int
    ): Single<List<Asset>> = requestBodyCreator
        .createBodyForFilterRequest(null, null, selectedFilterVariantId, contentAreaId, sortingId, null, page, limit)
        .let(wildfireApi::filterContentArea)
        .checkError()
        .map(assetResponseMapper::mapList)

    override fun requestFilteredAssetsContentGroup(
        contentGroupId: String,
        contentAreaId: String?,
        sortingId: String?,
        page: Int,
        limit: Int
    ): Single<List<Asset>> = requestBodyCreator
        .createBodyForFilterRequest(contentGroupId, null, null, contentAreaId, sortingId, null, page, limit)
        .let(wildfireApi::filterContentGroup)
        .checkError()
        .map(assetResponseMapper::mapList)

    override fun requestSorting(): Single<List<Sorting>> {
        return wildfireApi.getSortingVariants()
            .map(sortingMapper::mapList)
            .checkError()
    }

    override fun requestSuggestedOrders(assetId: String): Single<SuggestedOrders> =
        wildfireApi.getSuggestedOrders(assetId)
            .checkError()
            .map(orderMapper::map)
            .map(::SuggestedOrders)

    override fun requestCancelSubscription(orderId: String): Single<OrderStatusCode> =
        wildfireApi.cancelPromoPackage(orderId)
            .checkError()
            .map(orderStatusCodeMapper::map)

    override fun requestPromoOrders(isVodSection: Boolean): Single<PromoOrder> {
        return wildfireApi.requestPromoOrders(isVodSection)
            .checkError()
            .map(orderMapper::map)
            .map(::PromoOrder)
    }

    override fun requestPackageProducts(productId: String, page: Int, limit: Int): Single<List<RelatedProduct>> =
        wildfireApi.getIncludedProducts(productId, page, limit)
            .checkError()
            .map(relatedProductMapper::map)

    // assetId is left out of the body when it is null or empty, not sent as null.
    override fun requestOrderProduct(productId: String, assetId: String?): Single<OrderStatusCode> {
        val params = ObjectNode(JsonNodeFactory.instance).put("productId", productId)
        if (!assetId.isNullOrEmpty()) {
            params.put("assetId", assetId)
        }
        return wildfireApi.getOrderProduct(params)
            .checkError()
            .map(orderStatusCodeMapper::map)
    }

    // The body is {"assetIds": [...]}. An empty list sends an empty array.
    override fun requestRemoveAssetsFromCG(contentGroupId: String, assetIds: List<String>): Completable {
        val params = ObjectNode(JsonNodeFactory.instance)
        val assetsArray = ArrayNode(JsonNodeFactory.instance)
        assetIds.forEach {
            assetsArray.add(it)
        }
        params.set<JsonNode>("assetIds", assetsArray)
        return wildfireApi.removeAssetsFromCG(contentGroupId, params)
    }

    override fun requestRemoveAllAssetsFromCG(contentGroupId: String): Completable {
        val params = ObjectNode(JsonNodeFactory.instance)
        return wildfireApi.removeAllAssetsFromCG(contentGroupId, params, true)
    }

    // Removal sends a one-element JSON array, while adding sends an object with an "assetId"
    // field.
    override fun requestRemoveFromWatchList(assetId: String): Single<Boolean> = ArrayNode(JsonNodeFactory.instance)
        .add(assetId)
        .let(wildfireApi::removeFromWatchlist)
        .checkResponse()
        .checkError()

    override fun requestRemoveFromFavorites(assetId: String): Single<Boolean> = ArrayNode(JsonNodeFactory.instance)
        .add(assetId)
        .let(wildfireApi::removeFromFavorites)
        .checkResponse()
        .checkError()

    override fun requestAddToWatchList(assetId: String): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("assetId", assetId)
        .let(wildfireApi::addToWatchlist)
        .checkResponse()
        .checkError()

    override fun requestLikeAsset(assetId: String, isLiked: Boolean): Single<Boolean> =
        wildfireApi.toggleLike(assetId, isLiked)
            .checkResponse()
            .checkError()

    override fun requestDislikeAsset(assetId: String, isDisliked: Boolean): Single<Boolean> =
        wildfireApi.toggleDislike(assetId, isDisliked)
            .checkResponse()
            .checkError()

    override fun requestAddToFavorites(assetId: String): Single<Boolean> = ObjectNode(JsonNodeFactory.instance)
        .put("assetId", assetId)
        .let(wildfireApi::addToFavorites)
        .checkResponse()
        .checkError()

    override fun requestCheckPinCode(pinCode: String): Single<Boolean> {
        return wildfireApi.checkPin(pinCode)
            .setupThreads()
            .checkResponse()
            .checkError()
    }

    override fun sendPromocode(promocode: String): Single<PromoCodeData> = ObjectNode(JsonNodeFactory.instance)
        .put("promoCodeValue", promocode)
        .let(wildfireApi::sendPromocode)
        .map(promocodeMapper::mapSingle)
        .checkError()

    // The request is subscribed on the io scheduler and results are delivered on the Android main
    // thread. Mappers chained after this call therefore run on the main thread.
    fun <T : Any> Single<T>.setupThreads(): Single<T> = compose {
        it
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestProfileSettings(): Single<ProfileSettings> = wildfireApi.accountSettings()
        .setupThreads()
        .checkError()
        .map(profileSettingsMapper::mapSingle)

    // The Boolean from checkResponse is discarded. The Completable completes on a 2xx response and
    // fails otherwise.
    override fun requestTogglePurchaseRequirePassword(enabled: Boolean): Completable = (if (enabled) ENABLE else DISABLE)
        .let(wildfireApi::togglePurchaseRequirePassword)
        .setupThreads()
        .checkResponse()
        .checkError()
        .flatMapCompletable { Completable.complete() }

    override fun requestToggleSwitchAdminRequirePassword(enabled: Boolean): Completable = (if (enabled) ENABLE else DISABLE)
        .let(wildfireApi::toggleSwitchAdminRequirePassword)
        .setupThreads()
        .checkResponse()
        .checkError()
        .flatMapCompletable { Completable.complete() }

    override fun requestChildUsers(): Single<List<User>> = wildfireApi.getSubscribers()
        .setupThreads()
        .checkError()
        .map(profileMapper::mapList)

    override fun requestDeleteAdditionalProfile(id: String): Completable = wildfireApi.deleteAdditionalProfile(id)
        .setupThreads()
        .checkResponse()
        .checkError()
        .flatMapCompletable { Completable.complete() }

    override fun requestCreateKidsProfile(updateUserData: UpdateUserData.Kids): Single<User> = requestBodyCreator
        .createUpdateProfileNode(updateUserData)
        .let(wildfireApi::createKidsProfile)
        .setupThreads()
        .checkError()
        .map(profileMapper::mapSingle)

    override fun requestCreateAdultProfile(updateUserData: UpdateUserData.Adult): Single<User> = requestBodyCreator
        .createUpdateProfileNode(updateUserData)
        .let(wildfireApi::createAdditionalProfile)
        .setupThreads()
        .checkError()
        .map(profileMapper::mapSingle)

    override fun requestSwitchUser(userId: String, password: String): Single<User> = requestBodyCreator
        .createSwitchUser(password)
        .let { wildfireApi.switchProfile(userId, it) }
        .setupThreads()
        .checkError()
        .map(profileMapper::mapSingle)

    // The profile id must be set for both variants. A null id throws NullPointerException before
    // any request is made.
    override fun requestEditAdditionalProfile(updateUserData: UpdateUserData): Completable {
        val node = requestBodyCreator.createUpdateProfileNode(updateUserData)
        return when (updateUserData) {
            is UpdateUserData.Adult -> wildfireApi.editAdditionalProfile(updateUserData.id!!, node)
            is UpdateUserData.Kids -> wildfireApi.editAdditionalProfile(updateUserData.id!!, node)
        }
    }

    override fun requestChangePasswordForUser(userId: String, password: String): Single<Boolean> =
        ObjectNode(JsonNodeFactory.instance)
            .put("password", password)
            .let { wildfireApi.changePasswordForSubscriber(userId, it) }
            .setupThreads()
            .checkResponse()
            .checkError()

    override fun requestChangeAdminPassword(password: String): Completable =
        ObjectNode(JsonNodeFactory.instance)
            .put("password", password)
            .let(wildfireApi::changeAdminPassword)

    override fun requestCallback(phoneNumber: String): Completable =
        ObjectNode(JsonNodeFactory.instance).apply {
            put("phoneNumber", phoneNumber)
        }.let(wildfireApi::requestCallback)

    // Ids of at least GENERATED_UUID_LENGTH (24) characters are first fetched directly. On any
    // error of that call, the area is searched for by areaId or uuid instead. Shorter ids skip
    // straight to the search. Only the long-id branch goes through checkError.
    override fun requestContentArea(contentAreaId: String, contentIds: String?): Single<ContentArea> =
        if (contentAreaId.length >= GENERATED_UUID_LENGTH) {
            wildfireApi.getContentAreaInfo(contentAreaId)
                .map(contentAreaMapper::mapSingle)
                .onErrorResumeNext {
                    requestContentAreaByNamedId(contentAreaId)
                }
                .checkError()
        } else {
            requestContentAreaByNamedId(contentAreaId)
        }

    override fun requestContentAreas(productId: String?): Single<List<ContentArea>> {
        return wildfireApi.contentAreas(productId)
            .checkError()
            .map(contentAreaMapper::mapList)
    }

    override fun requestProductContentArea(productId: String): Single<List<ContentArea>> {
        return wildfireApi.productContentAreas(productId)
            .map(productContentAreaMapper::mapList)
    }

    override fun requestContentAreaPromotions(contentAreaId: String): Single<List<Promotion>> {
        return wildfireApi.promotions(contentAreaId)
            .checkError()
            .map(promotionEntityMapper::mapList)
    }

    override fun requestContentGroups(
        contentAreaId: String,
        limit: Int,
        collapse: Boolean
    ): Single<List<ContentGroup>> {
        return wildfireApi.getContentGroups(contentAreaId, collapse, limit)
            .checkError()
            .map(contentGroupInfoMapper::mapList)
    }

    override fun getPromotionsByProduct(productId: String): Single<List<Tariff>> {
        return wildfireApi.getProductTariffs(productId)
            .map(tariffMapper::mapList)
            .checkError()
    }

    override fun requestNewContentArea(
        contentAreaId: String,
        contentIds: String?
    ): Single<ContentArea> {
        return wildfireApi.getContentAreaInfo(contentAreaId)
            .setupThreads()
            .map(contentAreaMapper::mapSingle)
    }

    override fun requestSearch(
        query: String,
        limit: Int,
        showAsset: Boolean
    ): Single<List<SearchResult>> {
        return wildfireApi.predictiveSearch(query, limit, showAsset)
            .checkError()
            .map(searchResultMapper::fromPredictionToSearchResult)
    }

    // Here both subscription and delivery use the io scheduler, so the mapping stays off the main
    // thread. The caller must switch threads before touching UI.
    override fun requestCgWithAssets(contentGroupId: String, page: Int, limit: Int): Single<ContentGroup> {
        return wildfireApi.getContentGroupResponseById(contentGroupId, page, limit)
            .compose { single ->
                single.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            .checkError()
            .map(contentGroupMapper::mapSingle)
    }

    override fun requestNewCgWithAssets(
        contentGroupId: String,
        page: Int,
        limit: Int,
        sorting: String?
    ): Single<ContentGroup> {
        // Errors are logged before checkError maps them, so the raw exception is what appears in
        // the log.
        return wildfireApi.getNewContentGroupResponseById(contentGroupId, page, limit, sorting)
            .compose { single ->
                single.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            .doOnError { Timber.d(it) }
            .checkError()
            .map(contentGroupMapper::mapSingle)
    }

    override fun requestAssetsByContentGroup(contentGroupId: String, page: Int, limit: Int): Single<List<Asset>> =
        wildfireApi
            .getContentGroupResponseById(contentGroupId, page, limit)
            .compose { single ->
                single.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            }
            .checkError()
            .map { response ->
                assetResponseMapper.mapList(response.vodList)
            }

    override fun requestNewAssetsByContentGroup(
        contentGroupId: String,
        page: Int,
        limit: Int,
        sorting: String?
    ): Single<List<Asset>> {
        return wildfireApi.getAssetsByContentGroupId(contentGroupId, page, limit, sorting).map { assets ->
            assetResponseMapper.mapList(assets.vodList)
        }
    }

    override fun requestContentGroup(contentGroupId: String, page: Int, limit: Int): Single<ContentGroup> {
        return wildfireApi.getContentGroupResponseById(contentGroupId, page, limit)
            .compose { single ->
                single.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            .checkError()
            .map(contentGroupMapper::mapSingle)
    }

    override suspend fun requestShorts(
        groupId: String?,
        offset: Int,
        limit: Int,
    ): ShortsContentGroup = handleApi {
        wildfireApi.getShortsContentGroup(groupId, offset, limit)
    }.getResultOrThrow().let(shortsCGResponseMapper::mapSingle)

    override fun requestCompilationsByContentGroup(contentGroupId: String): Single<List<QuickFilter>> {
        return wildfireApi.getCompilationsForContentGroup(contentGroupId, wfHeadersProvider.provideDeviceFormFactor())
            .setupThreads()
            .checkError()
            .map(compilationQuickFilterMapper::mapList)
    }

    // Looks the content area up among all areas by its area id or uuid.
    private fun requestContentAreaByNamedId(namedId: String): Single<ContentArea> = wildfireApi.contentAreas("")
        .map { contentAreas ->
            contentAreas.firstOrNull { namedId == it.areaId || namedId == it.uuid }?.let {
                // An id that matches neither the areaId nor the uuid of any returned area ends the
                // Single with IllegalStateException.
                contentAreaMapper.mapSingle(it)
            } ?: error("The try of finding CA with contentAreaId: $namedId failed")
        }

    // Maps HTTP errors to app failures; an expired session logs the user out unless throwOnSessionExpired is set.
    private fun <T : Any> Single<T>.checkError(
        throwOnSessionExpired: Boolean = false,
        waitSession: Boolean = true
    ): Single<T> {
        // Login calls pass waitSession = false, so they go out at once without polling for a
        // session id. Every other caller waits first.
        val single = if (waitSession) waitForSessionId(this) else this
        // This only sees errors raised upstream of the checkError call. In requestCrew the map
        // runs before checkError, so its empty-list error passes through here, but it is not an
        // HttpException and is rethrown unchanged. Mapping placed after checkError is not covered.
        return single.onErrorResumeNext { throwable ->
            AppLogger.sender(LogSenderType.NETWORK).tag("*WF_API*").log("failure: $throwable")
            if (throwable is HttpException) {
                val failure: Failure = serverFailureMapper.mapSingle(throwable)
                // An expired session is consumed here by default: the listener is told and the
                // caller gets ConsumedError instead of SessionExpired. Callers that pass
                // throwOnSessionExpired = true get the mapped failure and no logout notification.
                if (failure is SessionExpired && !throwOnSessionExpired) {
                    // Sending the log event is wrapped so that a failure while logging can never
                    // stop onSessionExpired from running.
                    try {
                        val url = throwable.response()?.raw()?.request?.url
                        // The status text is fixed at "403 Forbidden" whatever code the response
                        // had. A null url is written as the string "null".
                        val event = ElasticLogEvent("Logout_Error", url.toString(), "403 Forbidden", "", false)
                        elasticSearchHelper.sendEvent(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    authListener.onSessionExpired()
                    Single.error(ConsumedError(null))
                } else {
                    Single.error(failure)
                }
            } else {
                Single.error(throwable)
            }
        }
    }

    // This turns a non-2xx Response into an HttpException so the checkError that follows can map
    // it. It must sit before checkError in the chain. It never emits false: success gives true and
    // anything else is an error.
    private fun <T : Response<*>> Single<T>.checkResponse(): Single<Boolean> {
        return map {
            if (!it.isSuccessful) {
                throw HttpException(it)
            }
            true
        }
    }

    // Notifies the auth listener when the throwable is SessionExpired and returns the throwable
    // unchanged in every case.
    private fun checkSessionExpiredError(throwable: Throwable): Throwable {
        if (throwable is SessionExpired) {
            authListener.onSessionExpired()
        }
        return throwable
    }

    // Any code other than "en" or "ru", including an empty string, maps to "uk_UA".
    private fun convertLanguageCodeToWildfireRequestCode(languageCode: String): String {
        return when (languageCode) {
            "en" -> "en_US"
            "ru" -> "ru_RU"
            else -> "uk_UA"
        }
    }

    override fun requestCheckPinCodeStatus(): Single<Boolean> {
        return wildfireApi.checkPinCodeStatus()
            .setupThreads()
            .checkError()
            .map(pinCodeStatusMapper::mapSingle)
    }

    override fun requestResetPinCodeStatus(): Completable {
        return wildfireApi.resetPinCodeStatus()
    }

    override fun requestEpg(
        channelId: String,
        from: String,
        to: String
    ): Single<Epg> {
        // from and to are epoch milliseconds passed as strings; format(Long) reads a Number as a
        // date in millis. For example, "0" gives "19700101" in a UTC time zone. Both the day and
        // the time zone come from the device defaults. A non-numeric string throws
        // NumberFormatException right away, not through the Single.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val fromDate = sdf.format(from.toLong())
        val toDate = sdf.format(to.toLong())
        return wildfireApi.liveChannelEpg(channelId, fromDate, toDate)
            .checkError()
            .map(epgResponseMapper::mapList)
            .map { epgs ->
                Epg(epgItems = epgs)
            }
    }

    // The channel ids are sent under the "assetIds" key.
    override fun requestCurrentPrograms(channelIds: List<String>): Single<List<Program>> {
        val params = ObjectNode(JsonNodeFactory.instance)
        val array = ArrayNode(JsonNodeFactory.instance)
        channelIds.forEach {
            array.add(it)
        }
        params.set<JsonNode>("assetIds", array)
        return wildfireApi.requestCurrentPrograms(params)
            .checkError()
            .map(programResponseMapper::mapList)
    }

    // Related assets are requested from offset 0 with size items. A failed or empty response
    // becomes NoDataError.
    override fun requestRelatedAssets(
        assetId: String,
        size: Int
    ): Single<List<Asset>> = wildfireApi.related("vods", assetId, 0, size)
        .checkError()
        .flatMap { response ->
            if (response.isSuccessful && response.body() != null) {
                Single.just(response.body()!!)
            } else {
                Single.error(General.NoDataError())
            }
        }
        .map(assetResponseMapper::mapList)

    override fun requestEvent(assetId: String): Single<Asset> = wildfireApi.fetchEvent(assetId)
        .checkError()
        .flatMap { response ->
            if (!response.isSuccessful || response.body() == null) {
                if (is500Error(response.code())) {
                    Single.error(ServerError500(response.message()))
                } else {
                    Single.error(General.NoDataError())
                }
            } else {
                // Unlike requestAsset, the whole body is unpacked here, not its first element.
                Single.just(PackUtils.unpackJson(com.commonWildfire.dto.assets.Asset::class.java, response.body()!!))
            }
        }
        .map(assetResponseMapper::mapSingle)

    override fun requestEpisodes(
        assetId: String,
        contentAreaId: Int,
        count: Int,
        startWith: Int
    ): Single<List<Episode>> =
        wildfireApi.fetchTvShowSeason(assetId, contentAreaId, startWith, count)
            .checkError()
            .map(episodeResponseMapper::mapList)

    // Only the url of the response is kept in the Trailer.
    override fun requestAssetTrailerUrl(assetId: String): Single<Trailer> = wildfireApi
        .requestAssetTrailerUrl(assetId)
        .checkError()
        .map { asset ->
            Trailer(url = asset.url)
        }

    override fun requestPromoElements(promoZoneId: String): Single<List<PromoElement>> = wildfireApi
        .promotionsZone(promoZoneId)
        .checkError()
        .map { promozoneMapper.mapList(it.body()) }

    override fun requestAvailableOrders(): Single<List<AvailableOrder>> = wildfireApi.getAvailableOrdersV2()
        .checkError()
        .map(orderMapper::map)

    // The path is appended as already encoded, so its slashes stay segment separators instead of
    // becoming %2F.
    private fun generateLoginUrl(): String {
        return "${Uri.parse(serverInfoManager.getServerInfo().getServerKyivstarAuth())
            .buildUpon()
            .appendEncodedPath(CONNECT_DEVICE_VERIFY_CODE_PATH)
            .build()}"
    }

    // Polls until a session id is present or the retry limit is reached, then subscribes to the request.
    private fun <T : Any> waitForSessionId(single: Single<T>): Single<T> {
        // The request waits only while the session id is blank. With the constants below, ticks
        // fire at 1, 2, 3 and 4 seconds with index values 0 to 3. Index 3 fails the takeWhile
        // check, so the wait ends after about four seconds. The request is then sent even if no
        // session id has arrived, and also when the id came before the first tick, which leaves
        // nothing for last() to take but its default.
        return if (headerProvider.provideSessionId().isBlank()) {
            // The interval's first tick fires one period after subscription, not at once. So even
            // the shortest wait adds about one second before the request goes out.
            Observable.interval(SESSION_OBTAIN_RETRY_RATING_SEC, TimeUnit.SECONDS)
                .takeWhile { headerProvider.provideSessionId().isBlank() && it < SESSION_OBTAIN_MAX_RETRY }
                .takeUntil { !headerProvider.provideSessionId().isBlank() || it >= SESSION_OBTAIN_MAX_RETRY }
                .last(0L)
                .flatMap { single }
        } else {
            single
        }
    }

    companion object {
        const val CONNECT_DEVICE_VERIFY_CODE_PATH = "kyivstar-auth/access-code/verify"

        const val WILDFIRE_OK_HTTP = "wildfire_ok_http"

        const val SP_PAGES_INFO_PATH = "PAGES"

        /**
         * Content area ids at least this long are treated as generated ids in requestContentArea.
         */
        const val GENERATED_UUID_LENGTH = 24
        /**
         * Seconds between session id checks in waitForSessionId.
         */
        const val SESSION_OBTAIN_RETRY_RATING_SEC = 1L
        /**
         * Highest tick index allowed while waiting for a session id. With a one-second period, the
         * wait lasts about four seconds.
         */
        const val SESSION_OBTAIN_MAX_RETRY = 3

        private const val ENABLE = "enable"
        private const val DISABLE = "disable"
        private const val WF_KEY_VOD = "vod"
        private const val WF_KEY_LIVE_CHANNEL = "lc"
    }
}
