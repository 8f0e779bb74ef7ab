/*
 * Declares the Retrofit contract the app uses to reach its backend: each method maps to one HTTP
 * endpoint, and Retrofit builds the implementation at runtime from the annotations. Most calls
 * return an RxJava Single or Completable, so nothing is sent until something subscribes, while the
 * last two are suspend functions for coroutines. Request bodies are mostly free-form Jackson
 * ObjectNode or ArrayNode trees built by callers, and several responses come back as raw JsonNode
 * for the caller to parse. Static headers such as invalidate_cache and cache_request_ttl are only
 * attached to individual requests here; nothing in this interface reads them.
 */
package com.ixdezo.android.wildfire.network.api

import com.commonWildfire.dto.ImageEntity
import com.commonWildfire.dto.account_settings.AccountSettings
import com.commonWildfire.dto.advertising.AdBannerDTO
import com.commonWildfire.dto.area.ContentAreaResponse
import com.commonWildfire.dto.assets.Asset
import com.commonWildfire.dto.assets.CrewResponse
import com.commonWildfire.dto.assets.LiveChannel
import com.commonWildfire.dto.assets.TvEpisode
import com.commonWildfire.dto.assets.Vod
import com.commonWildfire.dto.billing.BalanceEntity
import com.commonWildfire.dto.billing.PaymentOrderEntity
import com.commonWildfire.dto.billing.StatusPaymentOrderEntity
import com.commonWildfire.dto.connect_device.VerifyConnectDeviceCodeBody
import com.commonWildfire.dto.content.ContentGroupInfoResponse
import com.commonWildfire.dto.content.ContentGroupResponse
import com.commonWildfire.dto.content.ContentGroupV1Response
import com.commonWildfire.dto.content.PageableListAssets
import com.commonWildfire.dto.feature_toggle.FreePlayToggleEntity
import com.commonWildfire.dto.filters.ActiveFilterIdsEntity
import com.commonWildfire.dto.filters.CompilationEntity
import com.commonWildfire.dto.filters.FilterEntity
import com.commonWildfire.dto.filters.SortingEntity
import com.commonWildfire.dto.live.EpgEntity
import com.commonWildfire.dto.live.ProgramEntity
import com.commonWildfire.dto.play.AssetTrailer
import com.commonWildfire.dto.play.Catchup
import com.commonWildfire.dto.play.MediaInfo
import com.commonWildfire.dto.play.PinCodeStatus
import com.commonWildfire.dto.profile.Profile
import com.commonWildfire.dto.promocode.PromocodeResponse
import com.commonWildfire.dto.promozone.PromoZoneItemResponse
import com.commonWildfire.dto.purchase.Order
import com.commonWildfire.dto.purchase.OrderStatusCodeDTO
import com.commonWildfire.dto.purchase.ProductTariff
import com.commonWildfire.dto.purchase.RelatedProduct
import com.commonWildfire.dto.search.SearchPrediction
import com.commonWildfire.dto.shorts.ShortsContentGroupResponse
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Silences static-analysis warnings about the interface's size and naming, since it groups every
 * endpoint in one place.
 */
@Suppress("ComplexInterface", "FunctionNaming", "TooManyFunctions")
interface WildfireApi {

    /**
     * A plain Single<T> emits an HttpException for any non-2xx status, so callers handle failures
     * in onError rather than by checking a status code.
     */
    @GET("api/v1/subscribers/account/settings")
    fun accountSettings(): Single<AccountSettings>

    /**
     * Two login overloads share one endpoint and differ only in body type, so the JVM can tell
     * them apart: an ObjectNode body goes through the configured converter, while a RequestBody is
     * sent exactly as built.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("authentication/login/v3")
    fun login(@Body loginRequest: ObjectNode): Single<Profile>

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("authentication/login/v3")
    fun login(@Body loginRequest: RequestBody): Single<Profile>

    /**
     * Wrapping the result in Response means a non-2xx status arrives as a normal value, not as an
     * error, so callers must check isSuccessful themselves.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @GET("authentication/logout")
    fun logout(): Single<Response<Any>>

    /**
     * The target profile id travels as a query parameter, and the PIN goes in the JSON body.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("subscribers/v2/switch")
    fun switchProfile(
        @Query("id") profileId: String,
        @Body pinCode: ObjectNode
    ): Single<Profile>

    @GET("api/v1/features/anonymous-play-available")
    fun getAnonymousPlayAvailability(): Single<FreePlayToggleEntity>

    @POST("api/v1/subscribers/confirm-age")
    fun confirmAge21(@Body json: ObjectNode): Single<Response<Any>>

    @GET("api/v1/subscribers/me/balance")
    fun getBalance(): Single<BalanceEntity>

    @GET("api/v1/subscribers")
    fun getSubscribers(): Single<List<Profile>>

    @POST("api/v1/subscribers/kids-profile")
    fun createKidsProfile(@Body kidsProfileCreationBody: ObjectNode): Single<Profile>

    @POST("api/v1/subscribers/additional-profile")
    fun createAdditionalProfile(@Body additionalProfileCreationBody: ObjectNode): Single<Profile>

    /**
     * Deletion is a POST with only an id query parameter and no body, not an HTTP DELETE.
     */
    @POST("api/v1/subscribers/delete")
    fun deleteAdditionalProfile(@Query("id") profileId: String): Single<Response<Any>>

    /**
     * The Completable finishes on a 2xx status and discards any response body.
     */
    @PUT("api/v1/subscribers/additional-profile/{id}")
    fun editAdditionalProfile(
        @Path("id") profileId: String,
        @Body updateProfileBody: ObjectNode
    ): Completable

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/subscribers/additional-profile/init-purchase")
    fun initOrderFromAdditional(
        @Body initOrderFromAdditionalBody: ObjectNode
    ): Single<Response<Any>>

    @GET("api/v1/subscribers/me")
    fun subscriberSelf(): Single<Profile>

    /**
     * Shares its path with getSubscribers and is told apart only by the POST verb.
     */
    @POST("api/v1/subscribers")
    fun updateProfile(
        @Body updateProfileBody: ObjectNode
    ): Single<Response<Any>>

    /**
     * There are three password-change calls: this one has no subscriber id, the next puts the id
     * in the path, and changePassword uses a different POST path.
     */
    @PUT("api/v1/subscribers/password/change")
    fun changeAdminPassword(@Body changeAdminPasswordBody: ObjectNode): Completable

    @PUT("api/v1/subscribers/password/change/{subscriberId}")
    fun changePasswordForSubscriber(
        @Path("subscriberId") profileId: String,
        @Body changePasswordBody: ObjectNode
    ): Single<Response<Any>>

    @POST("api/v1/subscribers/passwordChange")
    fun changePassword(@Body changePasswordBody: ObjectNode): Single<Response<Any>>

    /**
     * Sends only the userId query parameter, with no body.
     */
    @POST("authentication/passwordReset")
    fun resetPassword(
        @Query("userId") userId: String
    ): Single<Response<Any>>

    /**
     * The cache_request_ttl value 2147483647 equals Int.MAX_VALUE, the largest value the header
     * can carry.
     */
    @GET("api/v2/contentareas/{contentAreaId}")
    @Headers("cache_request_ttl:2147483647")
    fun getContentGroups(
        @Path("contentAreaId") contentAreaId: String,
        @Query("includeRestricted") includeRestrictedContent: Boolean,
        @Query("limit") limit: Int
    ): Single<List<ContentGroupInfoResponse>>

    /**
     * When providerName is null, Retrofit omits the query parameter entirely instead of sending an
     * empty value.
     */
    @GET("api/v1/contentareas")
    @Headers("support-features: new_sport")
    fun contentAreas(
        @Query("providerName") providerName: String?
    ): Single<List<ContentAreaResponse>>

    @GET("api/v2/contentareas/{areaId}/promotions")
    fun promotions(
        @Path("areaId") areaId: String
    ): Single<List<Vod>>

    /**
     * assets and liveChannels call the same URL and differ only in the element type the response
     * is converted into.
     */
    @GET("api/v1/gallery/contentgroups/{contentGroupId}")
    @Headers("x_user_state_header_required:true")
    fun assets(
        @Path("contentGroupId") contentGroupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<List<Asset>>>

    @GET("api/v1/gallery/contentgroups/{contentGroupId}")
    @Headers("x_user_state_header_required:true")
    fun liveChannels(
        @Path("contentGroupId") contentGroupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<List<LiveChannel>>>

    @GET("api/v1/search/predictive")
    fun predictiveSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("includeLiveChannels") includeLiveChannels: Boolean
    ): Single<List<SearchPrediction>>

    /**
     * Unlike the other paged calls, this one takes limit before offset, so positional arguments
     * must follow this order.
     */
    @GET("api/v1/gallery/tvgroup/{tvShowId}")
    fun fetchTvShowSeason(
        @Path("tvShowId") tvShowId: String,
        @Query("seasonNumber") seasonNumber: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<List<TvEpisode>>

    /**
     * A short cache_request_ttl of 60 is sent here, compared with Int.MAX_VALUE on the asset
     * lookups.
     */
    @GET("api/v2/promo-zones/{promoZoneId}")
    @Headers("cache_request_ttl:60")
    fun promotionsZone(
        @Path("promoZoneId") promoZoneId: String
    ): Single<Response<List<PromoZoneItemResponse>>>

    /**
     * The v1 and v2 paths both return List<Order>, so a caller can switch between them without
     * changing its types.
     */
    @GET("api/v1/gallery/available-products")
    fun getAvailableOrders(): Single<List<Order>>

    @GET("api/v1/gallery/v2/available-products")
    fun getAvailableOrdersV2(): Single<List<Order>>

    @GET("api/v1/gallery/available-products/{orderId}")
    fun getOrderDetails(@Path("orderId") orderId: String): Single<Order>

    @GET("api/v1/gallery/products/{orderId}")
    fun getIncludedProducts(
        @Path("orderId") orderId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<RelatedProduct>>

    @GET("api/v1/promotions/by-product/{productId}")
    fun getProductTariffs(@Path("productId") productId: String): Single<List<ProductTariff>>

    @GET("api/v1/gallery/v3/related-products/{assetId}")
    fun getSuggestedOrders(@Path("assetId") assetId: String): Single<List<Order>>

    /**
     * A bare relative path, resolved directly against the base URL with no api/v1 prefix.
     */
    @GET("orders")
    fun getPurchasedOrders(): Single<List<Order>>

    @GET("api/v1/subscribers/avatars/adult")
    fun getAdultAvatars(): Single<List<ImageEntity>>

    @GET("api/v1/subscribers/avatars/kids")
    fun getKidsAvatars(): Single<List<ImageEntity>>

    @POST("billing/orders")
    fun createPaymentOrder(
        @Body createOrderRequest: ObjectNode
    ): Single<PaymentOrderEntity>

    @GET("billing/v2/status/{orderId}")
    fun getStatusPaymentOrder(
        @Path("orderId") orderId: String
    ): Single<StatusPaymentOrderEntity>

    /**
     * A null additionalProfile drops the parameter from the URL, which differs from sending false.
     */
    @GET("api/v1/gallery/v2/available-products/promo")
    fun requestPromoOrders(
        @Query("additionalProfile") additionalProfile: Boolean?
    ): Single<List<Order>>

    /**
     * Despite the get prefix, this is a POST that sends the order body and also carries the cache
     * invalidation header.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("purchase/purchase-upa-product")
    fun getOrderProduct(
        @Body orderProductBody: ObjectNode
    ): Single<OrderStatusCodeDTO>

    /**
     * An HTTP DELETE with the product id in the path and no body; the outcome comes back as a
     * status-code object.
     */
    @DELETE("purchase/terminate-promo-campaign-subscription/{productId}")
    fun cancelPromoPackage(
        @Path("productId") productId: String
    ): Single<OrderStatusCodeDTO>

    /**
     * A null date or audioTrackLanguageCode is left out of the query. Because contentGroupId
     * defaults to null, Kotlin callers can skip it and the parameter vanishes. The
     * invalidate_cache header is attached even though this is a GET.
     */
    @GET("api/v1/play/v2")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAsset(
        @Query("assetId") assetId: String,
        @Query("assetType") assetType: String,
        @Query("date") date: Long?,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String?,
        @Query("contentGroupId") contentGroupId: String? = null
    ): Single<MediaInfo>

    /**
     * Takes the same parameters as playAsset but calls the v4 path.
     */
    @GET("api/v1/play/v4")
    @Headers("invalidate_cache:ALL_CACHE")
    fun playAssetAnonymous(
        @Query("assetId") assetId: String,
        @Query("assetType") assetType: String,
        @Query("date") date: Long?,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String?,
        @Query("contentGroupId") contentGroupId: String? = null
    ): Single<MediaInfo>

    /**
     * Each map entry becomes its own query parameter, so mapOf("k" to "v") yields assets/v2?k=v,
     * and an empty map sends no parameters. The body is left as a raw JsonNode inside a Response,
     * so both the status and the parsing fall to the caller.
     */
    @GET("assets/v2")
    @Headers("cache_request_ttl:2147483647")
    fun fetchAsset(@QueryMap assetIds: Map<String, String>): Single<Response<JsonNode>>

    @GET("api/v1/detailed/assets/v3")
    @Headers("cache_request_ttl:2147483647")
    fun fetchAssetV3(@QueryMap assetIds: Map<String, String>): Single<Response<JsonNode>>

    @GET("api/v1/assets/{assetId}")
    @Headers("cache_request_ttl:2147483647")
    fun fetchEvent(@Path("assetId") assetId: String): Single<Response<JsonNode>>

    /**
     * Whatever string is passed as action becomes the last path segment verbatim.
     */
    @POST("api/v1/subscribers/account/password-switch-admin/{state}")
    fun toggleSwitchAdminRequirePassword(
        @Path("state") action: String
    ): Single<Response<Any>>

    @POST("api/v1/subscribers/account/password-purchase/{state}")
    fun togglePurchaseRequirePassword(
        @Path("state") action: String
    ): Single<Response<Any>>

    @GET("api/v1/subscribers/pincode/status")
    fun checkPinCodeStatus(): Single<PinCodeStatus>

    /**
     * The PIN is sent as a query parameter of a GET. Wrapping the result in Response lets a
     * rejected PIN arrive as a status code rather than as an error.
     */
    @GET("api/v1/subscribers/pincode")
    fun checkPin(
        @Query("pin") pinCode: String
    ): Single<Response<Any>>

    /**
     * Returns the configuration as an untyped JsonNode inside a Response, so the caller reads keys
     * and checks the status itself.
     */
    @GET("api/v1/sp/registry")
    fun configuration(): Single<Response<JsonNode>>

    @PUT("api/v1/subscribers/pincode/reset")
    fun resetPinCodeStatus(): Completable

    /**
     * Declares a JSON Content-Type even though a GET sends no body. deviceType defaults to MOBILE,
     * so Kotlin callers only name the group.
     */
    @Headers("Content-Type:application/json; charset=UTF-8", "cache_request_ttl:2147483647")
    @GET("api/v1/compilations/{contentGroupId}")
    fun getCompilationsForContentGroup(
        @Path("contentGroupId") contentGroupId: String,
        @Query("deviceType") deviceType: String = "MOBILE"
    ): Single<List<CompilationEntity>>

    /**
     * Returns the same CompilationEntity list as the GET above but is selected by a POST body
     * instead of a path id.
     */
    @POST("api/v1/compilations")
    fun getCompilationsForContentArea(
        @Body compilationsRequestBody: ObjectNode
    ): Single<List<CompilationEntity>>

    @POST("api/v1/gallery/filters/content-area")
    fun filterContentArea(
        @Body filterContentAreaRequestBody: ObjectNode
    ): Single<List<Asset>>

    @POST("api/v1/gallery/filters/content-group")
    fun filterContentGroup(
        @Body filterContentGroupRequestBody: ObjectNode
    ): Single<List<Asset>>

    @GET("api/v1/filters/sort-elements")
    fun getSortingVariants(): Single<List<SortingEntity>>

    @POST("api/v1/filters")
    fun getFiltersForContentArea(@Body filtersRequestBody: ObjectNode): Single<List<FilterEntity>>

    @POST("api/v1/gallery/filters/content-area/active-filters")
    fun getActiveFiltersForContentArea(
        @Body getActiveFiltersRequestBody: ObjectNode
    ): Single<ActiveFilterIdsEntity>

    /**
     * Both removal calls PUT to the same path. removeAllAssetsFromCG only appends removeAll, which
     * defaults to true; passing false gives the first call's request plus removeAll=false.
     */
    @PUT("api/v1/gallery/contentgroups/{contentGroupId}/remove-assets")
    fun removeAssetsFromCG(
        @Path("contentGroupId") contentGroupId: String,
        @Body removeAssetsRequestBody: ObjectNode
    ): Completable

    @PUT("api/v1/gallery/contentgroups/{contentGroupId}/remove-assets")
    fun removeAllAssetsFromCG(
        @Path("contentGroupId") contentGroupId: String,
        @Body removeAssetsRequestBody: ObjectNode,
        @Query("removeAll") removeAll: Boolean = true
    ): Completable

    @POST
    fun verifyConnectDeviceCode(
        @Url url: String,
        @Body body: VerifyConnectDeviceCodeBody
    ): Single<Response<Any>>

    /**
     * Recovery takes two calls under the same admin-password-change path: an init POST with no
     * body, then a PUT whose body carries the OTP.
     */
    @POST("api/v1/subscribers/additional-profile/admin-password-change/init")
    fun requestOtpForRecovery(): Completable

    @PUT("api/v1/subscribers/additional-profile/admin-password-change/otp")
    fun verifyRecoveryOtp(@Body recoveryOtpBody: ObjectNode): Completable

    @POST("v2/otp")
    fun generateOtp(@Body sendOtpBody: ObjectNode): Completable

    /**
     * liveChannel and requestCrewInfo share the assets path and differ only in the query key (lc
     * or crew) and the response type.
     */
    @GET("assets")
    @Headers("cache_request_ttl:2147483647")
    fun liveChannel(@Query("lc") lc: String): Single<Response<List<LiveChannel>>>

    @GET("assets")
    @Headers("cache_request_ttl:2147483647")
    fun requestCrewInfo(@Query("crew") query: String): Single<List<CrewResponse>>

    @POST("livechannels/current-programs")
    fun requestCurrentPrograms(
        @Body body: ObjectNode
    ): Single<List<ProgramEntity>>

    /**
     * The trailer request uses the shortest cache_request_ttl in this interface, 5.
     */
    @Headers("cache_request_ttl:5")
    @GET("api/v1/play/trailer/{assetId}")
    fun requestAssetTrailerUrl(
        @Path("assetId") assetId: String
    ): Single<AssetTrailer>

    /**
     * date is a non-null Long, so it is always sent; the anonymous variant below differs only by
     * the v4 path.
     */
    @GET("api/v1/livechannels/v2/playback")
    fun requestCatchup(
        @Query("assetId") assetId: String,
        @Query("date") date: Long
    ): Single<Catchup>

    @GET("api/v1/livechannels/v4/playback")
    fun requestCatchupAnonymous(
        @Query("assetId") assetId: String,
        @Query("date") date: Long
    ): Single<Catchup>

    @GET("api/v1/gallery/related/crew/{crewId}")
    @Headers("cache_request_ttl:60")
    fun getCrewRelatedAssets(@Path("crewId") crewId: String): Single<List<Vod>>

    /**
     * from and to are passed through as strings, so the caller is responsible for their format.
     */
    @GET("livechannels/{channelId}/epg")
    fun liveChannelEpg(
        @Path("channelId") channelId: String,
        @Query("from") epgFetchFrom: String,
        @Query("to") epgFetchUntil: String
    ): Single<List<EpgEntity>>

    @POST("api/v1/lists/favorites")
    fun addToFavorites(@Body addToFavoritesBody: ObjectNode): Single<Response<Any>>

    /**
     * The method=delete query is written into the relative URL itself, and Retrofit keeps it; the
     * body is an array, while adding a favorite uses an object.
     */
    @POST("api/v1/lists/favorites/delete?method=delete")
    fun removeFromFavorites(@Body removeFromFavoritesBody: ArrayNode): Single<Response<Any>>

    /**
     * The watchlist add and remove calls carry the cache invalidation header, which the favorites
     * calls above do not.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/lists/watchlist")
    fun addToWatchlist(@Body addToWatchlistBody: ObjectNode): Single<Response<Any>>

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/lists/watchlist/delete")
    fun removeFromWatchlist(@Body removeFromWatchlistBody: ArrayNode): Single<Response<Any>>

    /**
     * Sent as a POST with method=put unless the caller overrides it; the anonymous variant differs
     * only by the v3 path.
     */
    @POST("api/v1/lists/v2/lastlocation/{assetId}")
    fun setLastLocation(
        @Path("assetId") assetId: String,
        @Body video: ObjectNode,
        @Query("method") method: String = "put"
    ): Single<Response<Any>>

    @POST("api/v1/lists/v3/lastlocation/{assetId}")
    fun setLastLocationAnonymously(
        @Path("assetId") assetId: String,
        @Body video: ObjectNode,
        @Query("method") method: String = "put"
    ): Single<Response<Any>>

    /**
     * The social calls all carry the cache invalidation header, and each takes the asset id from
     * the path.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/social/{assetId}/not-recommend")
    fun doNotRecommendAsset(@Path("assetId") assetId: String): Single<Response<Any>>

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/social/{assetId}/recommend")
    fun recommendAsset(@Path("assetId") assetId: String): Single<Response<Any>>

    /**
     * toggleLike and toggleDislike post to the same path and differ only in the query name, so
     * toggleLike(id, true) sends api/v1/social/{id}?like=true.
     */
    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/social/{assetId}")
    fun toggleLike(
        @Path("assetId") assetId: String,
        @Query("like") like: Boolean
    ): Single<Response<Any>>

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/social/{assetId}")
    fun toggleDislike(
        @Path("assetId") assetId: String,
        @Query("dislike") dislike: Boolean
    ): Single<Response<Any>>

    /**
     * Both the asset type and the id are path segments, so both must be non-empty to form a valid
     * URL.
     */
    @GET("api/v1/gallery/related/{assetType}/{assetId}")
    @Headers("cache_request_ttl:2147483647")
    fun related(
        @Path("assetType") assetType: String,
        @Path("assetId") assetId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<List<Vod>>>

    /**
     * Sends two static headers, the maximum cache_request_ttl and x_user_state_header_required, on
     * the same request.
     */
    @GET("api/v1/gallery/v3/contentgroups/{contentGroupId}")
    @Headers("cache_request_ttl:2147483647", "x_user_state_header_required:true")
    fun getContentGroupResponseById(
        @Path("contentGroupId") contentGroupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ContentGroupResponse>

    /**
     * filters defaults to null, so unfiltered calls omit the parameter; the next call takes the
     * same parameters on the group path itself and returns a richer response type.
     */
    @GET("api/v1/content-groups/{contentGroupId}/assets")
    fun getAssetsByContentGroupId(
        @Path("contentGroupId") contentGroupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filters") filters: String? = null
    ): Single<PageableListAssets<Asset>>

    @GET("api/v1/content-groups/{contentGroupId}")
    fun getNewContentGroupResponseById(
        @Path("contentGroupId") contentGroupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filters") filters: String? = null
    ): Single<ContentGroupV1Response<Asset>>

    @GET("api/v2/contentareas/by-product/{productId}")
    fun productContentAreas(@Path("productId") productId: String): Single<List<ContentAreaResponse>>

    @GET("api/v1/content-areas/{contentAreaId}")
    fun getContentAreaInfo(@Path("contentAreaId") contentAreaId: String): Single<ContentAreaResponse>

    /**
     * Completes on a 2xx status and ignores the response body.
     */
    @POST("api/v1/cas/callback")
    fun requestCallback(@Body requestCallbackRequestBody: ObjectNode): Completable

    @Headers("invalidate_cache:ALL_CACHE")
    @POST("api/v1/promo-codes/apply")
    fun sendPromocode(@Body promocodeRequestBody: ObjectNode): Single<PromocodeResponse>

    @PUT("api/v1/download/{assetId}/abort")
    fun downloadAbort(
        @Path("assetId") assetId: String,
        @Header("x-ixdezo-connection-type") connectionType: String
    ): Completable

    @PUT("api/v1/download/{assetId}/complete")
    fun downloadComplete(
        @Path("assetId") assetId: String,
        @Header("x-ixdezo-connection-type") connectionType: String
    ): Completable

    /**
     * Only this download call takes no connection-type header.
     */
    @GET("api/v1/download/{assetId}/info")
    fun downloadInfo(@Path("assetId") assetId: String): Single<MediaInfo>

    /**
     * Resume and start take the same required audio and quality parameters and the same header,
     * and differ only by the resume path segment.
     */
    @GET("api/v1/download/{assetId}/resume")
    fun downloadResume(
        @Path("assetId") assetId: String,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String,
        @Query("videoQuality") videoQuality: String,
        @Header("x-ixdezo-connection-type") connectionType: String
    ): Single<MediaInfo>

    @GET("api/v1/download/{assetId}")
    fun downloadStart(
        @Path("assetId") assetId: String,
        @Query("audioTrackLanguageCode") audioTrackLanguageCode: String,
        @Query("videoQuality") videoQuality: String,
        @Header("x-ixdezo-connection-type") connectionType: String
    ): Single<MediaInfo>

    @POST("api/v1/subscribers/locale/change")
    fun changeLocale(@Body localeChangeRequestBody: ObjectNode): Single<Response<Any>>

    /**
     * As a suspend function returning Response, a non-2xx status is returned rather than thrown. A
     * null assetId removes the query parameter.
     */
    @GET("api/v1/ad-banners")
    suspend fun getAdBanner(@Query("assetId") assetId: String?): Response<AdBannerDTO>

    /**
     * A suspend function that takes paged offset and limit values and returns the full Response so
     * callers can inspect the status.
     */
    @GET("api/v1/gallery/v2/contentgroups/vertical/{contentGroupId}")
    suspend fun getShortsContentGroup(
        @Path("contentGroupId") contentGroupId: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<ShortsContentGroupResponse>
}
