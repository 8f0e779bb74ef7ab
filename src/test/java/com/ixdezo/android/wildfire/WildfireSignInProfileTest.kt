/*
 * Drives the auth and profile data sources from the Hilt entry point against a MockWebServer, and
 * checks the method, path and JSON body of each call, the session header it carries, the value it
 * maps the reply to and the error type it raises. Each test queues replies with reply() in the
 * order the calls will be made, then reads the recorded requests back with taken() in that same
 * order, because the server serves and records first in, first out. signIn() leaves a session in
 * place for the tests that need one.
 */
package com.ixdezo.android.wildfire

import com.ixdezo.android.domain.exception.ConsumedError
import com.ixdezo.android.domain.exception.ServerError500
import com.ixdezo.android.domain.exception.SessionExpired
import com.ixdezo.android.domain.exception.UnknownServerError
import com.ixdezo.android.domain.model.login.Avatar
import com.ixdezo.android.domain.model.login.OtpChannelType
import com.ixdezo.android.domain.model.login.ProfileSettings
import com.ixdezo.android.domain.model.login.UpdateUserData
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.wildfire.di.WildfireEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the application that the Hilt entry point is read from.
 */
@RunWith(RobolectricTestRunner::class)
class WildfireSignInProfileTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh server, and
     * tearDown shuts it down.
     */
    private val server = MockWebServer()
    /**
     * Both are set in setUp, after wildfire.server.url has been pointed at this test's server.
     */
    private lateinit var auth: datasource.AuthDataSource
    private lateinit var profile: datasource.ProfileDataSource

    @Before
    fun setUp() {
        // Work scheduled on the Android main thread runs at once on the calling thread, so the
        // blocking calls in the tests can finish without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // server.url("/") gives the base URL with a trailing slash, so the request paths recorded
        // below start at the root.
        System.setProperty("wildfire.server.url", server.url("/").toString())
        EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), WildfireEntryPoint::class.java)
            .let { auth = it.authDataSource(); profile = it.profileDataSource() }
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Clearing the property and resetting the plugins keeps later tests in the same JVM from
        // inheriting this setup.
        System.clearProperty("wildfire.server.url")
        RxAndroidPlugins.reset()
    }

    /**
     * Every reply carries the session header with "s1", so any call made after the first reply can
     * be checked for a session it has received.
     */
    private fun reply(body: String = "{}", code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body).setHeader(SESSION, "s1"))

    /**
     * Blocks until the next recorded request and returns "METHOD path" with any query (for example
     * "POST /authentication/login/v3"), the body as UTF-8 (empty when there is none) and the
     * request itself, for header checks.
     */
    private fun taken() = server.takeRequest().let { Triple(it.method + " " + it.path, it.body.readUtf8(), it) }

    /**
     * Drains the login request so that the next taken() in a test returns that test's own first
     * call.
     */
    private fun signIn() {
        reply(PROFILE)
        auth.requestLogin("user", "pw").blockingGet()
        taken()
    }

    /**
     * Subscribes, waits for termination and returns the only error; single() throws when the
     * Single succeeds, so a success fails the test.
     */
    private fun Single<*>.failure() = test().await().errors().single()

    /**
     * All four replies are queued before any request is drained, so the later requests are checked
     * in call order.
     */
    @Test
    fun signInByPasswordCodeAndTokenKeepsTheSessionUntilLogout() {
        reply(PROFILE)
        // The profile reply maps to KID, with the nested avatar url flattened to "a1".
        assertEquals(KID, auth.requestLogin("user", "pw").blockingGet())
        val (call, body, request) = taken()
        assertEquals("POST /authentication/login/v3" to """{"login":"user","password":"pw"}""", call to body)
        // Neither header is present on the first login, because no session has been received yet.
        assertNull(request.getHeader("invalidate_cache"))
        assertNull(request.getHeader(SESSION))

        reply(PROFILE)
        auth.requestLoginWithOtp("+380", "1234").blockingGet()
        reply(PROFILE)
        auth.requestLoginWithToken("+380", "tok").blockingGet()
        // A 500 on logout comes back as false rather than as an error.
        reply(code = 500)
        assertEquals(false, auth.requestLogout().blockingGet())

        assertEquals("""{"login":"+380","otp":"1234"}""", taken().second)
        assertEquals("""{"login":"+380","token":"tok"}""", taken().second)
        val logout = taken()
        assertEquals("GET /authentication/logout", logout.first)
        // The logout carries the session that earlier replies handed out.
        assertEquals("s1", logout.third.getHeader(SESSION))
    }

    @Test
    fun oneTimeCodesRecoveryCallbackAndConnectDevice() {
        // One empty 200 reply for each of the six completable calls.
        repeat(6) { reply() }
        auth.requestOtp("+380").blockingAwait()
        auth.requestOtp("+380", OtpChannelType.SMS).blockingAwait()
        auth.requestOtpForRecovery().blockingAwait()
        auth.requestVerifyOtpForRecovery("5678").blockingAwait()
        auth.requestCallback("+380").blockingAwait()
        auth.verifyCode("ABCD").blockingAwait()

        // The expected body follows the JVM's default locale, upper-cased; "en" becomes "EN".
        val language = java.util.Locale.getDefault().language.uppercase()
        // The first OTP call sends no channel key. The recovery init call sends an empty body.
        assertEquals(listOf(
            "POST /v2/otp" to """{"phoneNumber":"+380","language":"$language"}""",
            "POST /v2/otp" to """{"phoneNumber":"+380","language":"$language","channel":"SMS"}""",
            "POST /api/v1/subscribers/additional-profile/admin-password-change/init" to "",
            "PUT /api/v1/subscribers/additional-profile/admin-password-change/otp" to """{"otp":"5678"}""",
            "POST /api/v1/cas/callback" to """{"phoneNumber":"+380"}""",
            "POST /kyivstar-auth/access-code/verify" to """{"code":"ABCD"}"""
        ), List(6) { taken().let { it.first to it.second } })
    }

    /**
     * The Single is built before any session exists. If it sent its request at build time, signIn
     * would drain that request instead of the login.
     */
    @Test
    fun freePlayAvailabilityWaitsForTheSessionThatComesBeforeTheFirstTick() {
        val check = auth.requestFreePlayAvailability()
        signIn()
        // This reply is queued after the sign-in, so it is the one the availability call gets when
        // blockingGet subscribes.
        reply("""{"anonymousPlayAvailable":true}""")

        assertTrue(check.blockingGet())
        assertEquals("GET /api/v1/features/anonymous-play-available", taken().first)
    }

    @Test
    fun anExpiredSessionIsConsumedAndForgottenOtherErrorsAreMapped() {
        signIn()
        // The first 403 on a signed-in session becomes SessionExpired.
        reply(code = 403)
        assertTrue(profile.requestLocaleUpdating("en").failure() is SessionExpired)
        // A second 403 becomes ConsumedError, so the expiry is reported only once.
        reply(code = 403)
        assertTrue(profile.requestUserProfile().failure() is ConsumedError)
        repeat(2) { taken() }

        // The expired session has been forgotten, so the next login is sent without a session
        // header.
        reply(PROFILE)
        auth.requestLogin("user", "pw").blockingGet()
        assertNull(taken().third.getHeader(SESSION))

        // A 502 maps to ServerError500.
        reply(code = 502)
        assertTrue(profile.requestProfileSettings().failure() is ServerError500)
        // A 409 maps to UnknownServerError.
        reply(code = 409)
        assertTrue(profile.requestCheckPinCode("0000").failure() is UnknownServerError)
    }

    @Test
    fun profileEmailPinAndPasswords() {
        signIn()
        reply(PROFILE)
        // The profile's accountSettings omits requestPasswordOnSwitchToAdmin, and it maps to
        // false.
        assertEquals(UserProfile(KID, ProfileSettings(true, false, 4)), profile.requestUserProfile().blockingGet())
        repeat(6) { reply() }
        // Nickname, email and PIN updates all POST to /api/v1/subscribers, and each body holds
        // only the changed field.
        assertTrue(profile.requestUpdateUserProfile(UpdateUserData.Adult(nickname = "Mom")).blockingGet())
        assertTrue(profile.requestUpdateEmail("a@b.c").blockingGet())
        assertTrue(profile.requestUpdatePinCode("4321").blockingGet())
        assertTrue(profile.requestChangePassword("old", "new").blockingGet())
        // The user id "k1" goes into the path, and only the password goes into the body.
        assertTrue(profile.requestChangePasswordForUser("k1", "pw2").blockingGet())
        profile.requestChangeAdminPassword("pw3").blockingAwait()

        assertEquals(listOf(
            "GET /api/v1/subscribers/me" to "",
            "POST /api/v1/subscribers" to """{"nickname":"Mom"}""",
            "POST /api/v1/subscribers" to """{"email":"a@b.c"}""",
            "POST /api/v1/subscribers" to """{"pinCode":"4321"}""",
            "POST /api/v1/subscribers/passwordChange" to """{"oldPassword":"old","newPassword":"new"}""",
            "PUT /api/v1/subscribers/password/change/k1" to """{"password":"pw2"}""",
            "PUT /api/v1/subscribers/password/change" to """{"password":"pw3"}"""
        ), List(7) { taken().let { it.first to it.second } })
    }

    @Test
    fun avatarsSettingsAndPasswordToggles() {
        signIn()
        // The second avatar has no url and maps to Avatar("").
        reply("""[{"url":"a1"},{}]""")
        assertEquals(listOf(Avatar("a1"), Avatar("")), profile.requestAvailableListAvatars(UserType.KIDS).blockingGet())
        reply("""{"requestPasswordOnPurchase":false,"requestPasswordOnSwitchToAdmin":true,"maxAdditionalAccounts":2}""")
        assertEquals(ProfileSettings(false, true, 2), profile.requestProfileSettings().blockingGet())
        reply()
        // The 404 goes to the second toggle call and maps to UnknownServerError.
        reply(code = 404)
        profile.requestTogglePurchaseRequirePassword(true).blockingAwait()
        assertTrue(profile.requestToggleSwitchAdminRequirePassword(false).test().await().errors().single() is UnknownServerError)

        // true selects the enable path and false selects the disable path.
        assertEquals(listOf(
            "GET /api/v1/subscribers/avatars/kids",
            "GET /api/v1/subscribers/account/settings",
            "POST /api/v1/subscribers/account/password-purchase/enable",
            "POST /api/v1/subscribers/account/password-switch-admin/disable"
        ), List(4) { taken().first })
    }

    @Test
    fun childProfilesListCreateEditDeleteAndSwitch() {
        signIn()
        // An item with no subscriberType maps to UserType.ADULT, and an item with no avatar maps
        // to a null avatar.
        reply("""[{"id":"p1","nickname":"Home"},{"id":"k1","nickname":"Kid","subscriberType":"KIDS"}]""")
        assertEquals(listOf(User("p1", "Home", null, UserType.ADULT), User("k1", "Kid", null, UserType.KIDS)),
            profile.requestChildUsers().blockingGet())
        reply(PROFILE)
        assertEquals(KID, profile.requestCreateKidsProfile(UpdateUserData.Kids(nickname = "Kid", avatar = "a1")).blockingGet())
        reply(PROFILE)
        profile.requestCreateAdultProfile(UpdateUserData.Adult(nickname = "Dad")).blockingGet()
        repeat(2) { reply() }
        // The Kids id "k1" is placed in the path and left out of the body.
        profile.requestEditAdditionalProfile(UpdateUserData.Kids("k1", nickname = "Kiddo")).blockingAwait()
        // The delete call sends the id as a query parameter with an empty body.
        profile.requestDeleteAdditionalProfile("k1").blockingAwait()
        reply(PROFILE)
        // The switch call sends the id as a query and the password in the body, and it returns the
        // user from the reply.
        assertEquals(KID, profile.requestSwitchUser("k1", "pw").blockingGet())

        assertEquals(listOf(
            "GET /api/v1/subscribers" to "",
            "POST /api/v1/subscribers/kids-profile" to """{"nickname":"Kid","avatar":"a1"}""",
            "POST /api/v1/subscribers/additional-profile" to """{"nickname":"Dad"}""",
            "PUT /api/v1/subscribers/additional-profile/k1" to """{"nickname":"Kiddo"}""",
            "POST /api/v1/subscribers/delete?id=k1" to "",
            "POST /subscribers/v2/switch?id=k1" to """{"password":"pw"}"""
        ), List(6) { taken().let { it.first to it.second } })
    }

    @Test
    fun pinChecksResetAgeConfirmationAndLocale() {
        signIn()
        reply("""{"enabled":true}""")
        assertTrue(profile.requestCheckPinCodeStatus().blockingGet())
        // An empty 200 body reads as true for the PIN check, the age confirmation and the locale
        // update.
        repeat(4) { reply() }
        assertTrue(profile.requestCheckPinCode("1111").blockingGet())
        profile.requestResetPinCodeStatus().blockingAwait()
        assertTrue(profile.requestConfirmAge21(true).blockingGet())
        // A locale of "ru" is sent as "ru_RU".
        assertTrue(profile.requestLocaleUpdating("ru").blockingGet())

        assertEquals(listOf(
            "GET /api/v1/subscribers/pincode/status" to "",
            "GET /api/v1/subscribers/pincode?pin=1111" to "",
            "PUT /api/v1/subscribers/pincode/reset" to "",
            "POST /api/v1/subscribers/confirm-age" to """{"confirmedAge21":true}""",
            "POST /api/v1/subscribers/locale/change" to """{"locale":"ru_RU"}"""
        ), List(5) { taken().let { it.first to it.second } })
    }

    companion object {
        /**
         * The header name under which replies hand out the session and requests send it back.
         */
        const val SESSION = "x-ixdezo-session-id"
        /**
         * The shared profile reply, used for the logins, the profile read, profile creation and
         * switching.
         */
        const val PROFILE = """{"id":"k1","nickname":"Kid","avatar":{"url":"a1"},"subscriberType":"KIDS",
            "accountSettings":{"requestPasswordOnPurchase":true,"maxAdditionalAccounts":4}}"""
        /**
         * The user that PROFILE maps to.
         */
        val KID = User("k1", "Kid", "a1", UserType.KIDS)
    }
}
