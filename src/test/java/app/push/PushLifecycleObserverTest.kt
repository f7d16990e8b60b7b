/*
 * Drives the push lifecycle observer against a MockWebServer whose /api URL is configured in setUp
 * as both the register and the events base URL. Register and event calls run asynchronously, so
 * tests wait until the server has seen the expected number of requests and then read them in
 * arrival order with next. The tests change static settings in AddonSettings, AppConstants,
 * CacheRules and User, and tearDown puts each of them back. Firebase setup is checked through the
 * secondary app named Dispatch.
 */
package app.push

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.messaging.FirebaseMessaging
import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.model.Order
import com.qualaro.model.OrderItem
import com.qualaro.model.User
import java.util.concurrent.TimeUnit.SECONDS
import network.CacheRules
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.pumpMainUntil

@RunWith(RobolectricTestRunner::class)
class PushLifecycleObserverTest {
    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Saved before setUp changes it so tearDown can restore it.
     */
    private val oldBaseUrl = CacheRules.baseUrl
    private lateinit var api: String

    @Before
    fun setUp() {
        // a body containing "slow" is answered a second late
        server.dispatcher = object : Dispatcher() {
            // The body is cloned before reading so this check does not consume it; next later
            // reads the same body to parse it.
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setHeadersDelay(if ("slow" in request.body.clone().readUtf8()) 1L else 0L, SECONDS)
        }
        server.start()
        CacheRules.baseUrl = server.url("/").toString()
        api = server.url("/api").toString()
        // Enables in-house push and points both the events and register URLs at the server, with
        // the migration flag on, before initFromConfig reads the config.
        AddonSettings.inHousePushEnabled = true
        AddonSettings.addonConfigJson = JSONObject().put("inHousePush", JSONObject()
            .put("dataMigrationFromOnesignal", true).put("eventsbaseUrl", api).put("registerbaseUrl", api))
        PushLifecycleObserver.initFromConfig(context)
    }

    @After
    fun tearDown() {
        server.shutdown()
        CacheRules.baseUrl = oldBaseUrl
        // These are static, so anything left set here would carry over into the next test.
        AddonSettings.inHousePushEnabled = false; AddonSettings.dataMigrationEnabled = false
        AddonSettings.isDeviceRegistered = false; AddonSettings.addonConfigJson = null
        AddonSettings.inHouseEventsBaseUrl = ""; AddonSettings.inHouseRegisterBaseUrl = ""
        AppConstants.HAS_PREVIEW_MODE_ENABLED = false; AppConstants.PUSH_SOURCE = ""
        User.setCurrentUser(null)
    }

    /**
     * Gives async calls up to ms milliseconds to satisfy done; with { false } it acts as a fixed
     * wait for calls that must not happen.
     */
    private fun pumpUntil(ms: Long = 5000, done: () -> Boolean) = pumpMainUntil(ms, done)

    /**
     * Takes the next request within five seconds, failing with a null-pointer error if none
     * arrives, and returns its path with its parsed JSON body.
     */
    private fun next() = server.takeRequest(5, SECONDS)!!.let { it.path to JSONObject(it.body.readUtf8()) }

    private val dispatch get() = Firebase.app("Dispatch")
    /**
     * The installation id of the Dispatch app, which the registration and every event body are
     * expected to carry.
     */
    private val installId get() = FirebaseInstallations.getInstance(dispatch).getId().result

    @Test
    fun initFromConfigReadsInHousePushAndSetsUpDispatchOnce() {
        // setUp already ran initFromConfig once, so this second call checks that the Dispatch app
        // is not created twice.
        PushLifecycleObserver.initFromConfig(context)
        assertTrue(AddonSettings.dataMigrationEnabled)
        assertEquals("$api $api", "${AddonSettings.inHouseEventsBaseUrl} ${AddonSettings.inHouseRegisterBaseUrl}")
        assertEquals(1, FirebaseApp.getApps(context).count { it.name == "Dispatch" })
        with(dispatch.options) {
            // The three options are joined into one string so a single assertion covers them all.
            assertEquals("qualaro-dispatch 1:000000000000:android:0000000000000000 dispatch-api-key",
                "$projectId $applicationId $apiKey")
        }
        assertTrue(dispatch.get(FirebaseMessaging::class.java).isDeliveryMetricsExportToBigQueryEnabled())

        // keys left out keep the current URLs; the migration flag falls back to false
        AddonSettings.addonConfigJson = JSONObject().put("inHousePush", JSONObject())
        PushLifecycleObserver.initFromConfig(context)
        assertFalse(AddonSettings.dataMigrationEnabled)
        assertEquals(api, AddonSettings.inHouseEventsBaseUrl)
    }

    @Test
    fun registerDeviceSendsRegistrationAndStartsOneSession() {
        User.setCurrentUser(User().apply {
            email = "ann@example.com"; name = "Ann"; defaultAddress = User.Address().apply { city = "Lyon" }
        })
        // The network country code is given in lower case and is expected upper-cased as
        // countryCode in the body.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("fr")
        PushLifecycleObserver.registerDevice(context, null, "ARA", "")
        // Two requests are expected: the registration, then one SESSION_STARTED event.
        pumpUntil { server.requestCount == 2 }

        val (path, body) = next()
        assertEquals("/api/devices/register", path)
        val token = dispatch.get(FirebaseMessaging::class.java).token.result
        // Each field is checked with its key as the assertion message, so a failure names the
        // field that differed.
        mapOf("installationId" to installId, "fcmToken" to token, "appId" to "qualaro-demo",
            "bundleId" to context.packageName, "platform" to "ANDROID", "language" to "en", "countryCode" to "FR",
            "state" to "ARA", "city" to "Lyon", "email" to "ann@example.com", "name" to "Ann",
        ).forEach { (key, value) -> assertEquals(key, value, body.getString(key)) }
        val (eventPath, event) = next()
        assertEquals("/api/events", eventPath)
        assertEquals("SESSION_STARTED", event.getString("eventType"))
        assertTrue(AddonSettings.isDeviceRegistered)

        // a later registration reaches the server but starts no new session
        PushLifecycleObserver.registerDevice(context, null, null, null)
        pumpUntil { server.requestCount == 3 }
        // Waits a further 300 ms so a stray session event would have time to arrive before the
        // count is checked.
        pumpUntil(300) { false }
        assertEquals("/api/devices/register", next().first)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun nothingIsSentInPreviewModeOrBeforeRegistration() {
        AppConstants.HAS_PREVIEW_MODE_ENABLED = true
        // With preview mode on, neither the registration nor the event may reach the server, and
        // the device stays unregistered.
        PushLifecycleObserver.registerDevice(context, null, null, null)
        PushLifecycleObserver.sendEvent("ORDER_COUNT", "1")
        pumpUntil(300) { false }
        assertEquals(0, server.requestCount)
        assertFalse(AddonSettings.isDeviceRegistered)
    }

    @Test
    fun trackOrderSendsZipcodesCountAndProducts() {
        AddonSettings.isDeviceRegistered = true
        User.setCurrentUser(User().apply { defaultAddress = User.Address().apply { zipcode = "10001" } })
        val order = Order().apply {
            orderedItems = listOf("p1", "p2").map { id -> OrderItem().apply { productID = id } }
            shippingAddress = User.Address().apply { zipcode = "94107" }
        }
        PushLifecycleObserver.trackOrder(order)
        // Two ordered items give five events: the default zipcode, the last ordered zipcode, the
        // order count of 2 and one PRODUCT_ORDERED per item.
        pumpUntil { server.requestCount == 5 }

        val events = List(5) { next() }
        assertTrue(events.all { (path, e) -> path == "/api/events" && e.getString("installationId") == installId })
        // The pairs are sorted so the check does not depend on the order in which the events reach
        // the server.
        assertEquals(
            listOf("DEFAULT_ZIPCODE 10001", "LAST_ORDERED_ZIPCODE 94107", "ORDER_COUNT 2",
                "PRODUCT_ORDERED p1", "PRODUCT_ORDERED p2"),
            events.map { (_, e) -> e.getString("eventType") + " " + e.getString("eventValue") }.sorted()
        )
    }

    @Test
    fun aRefusedConnectionWhileRegisteringOrSendingAnEventIsCaught() {
        AddonSettings.isDeviceRegistered = true
        AppConstants.PUSH_SOURCE = "push"
        // With the server shut down every connection is refused.
        server.shutdown()
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects any exception that escapes a thread, so a failure on a background thread fails
        // the assertion below instead of going unnoticed; finally restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            PushLifecycleObserver.sendEvent("ORDER_COUNT", "1")
            PushLifecycleObserver.registerDevice(context, null, null, null)
            pumpUntil(500) { uncaught.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        // PUSH_SOURCE is still set because no event call completed.
        assertEquals("push", AppConstants.PUSH_SOURCE)
    }

    @Test
    fun processStopCancelsTheCallInFlightAndLaterCallsRun() {
        AddonSettings.isDeviceRegistered = true
        AppConstants.PUSH_SOURCE = "push"
        // The body contains slow, so the server holds the reply back for one second.
        PushLifecycleObserver.sendEvent("ORDER_COUNT", "slow")
        pumpUntil { server.requestCount == 1 }
        // MyApplication registered the observer on the process lifecycle: the app goes to the background
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            // ON_START comes first so the registry is started and ON_STOP is a real transition the
            // observer receives.
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        // 1300 ms outlasts the one-second delay, so a call that had not been cancelled would have
        // finished and cleared PUSH_SOURCE.
        pumpUntil(1300) { false }
        assertEquals("push", AppConstants.PUSH_SOURCE) // the stopped call never finished

        PushLifecycleObserver.sendEvent("ORDER_COUNT", "2")
        // A call made after the stop still runs; its completion clears PUSH_SOURCE, and the server
        // has then seen two requests.
        pumpUntil { AppConstants.PUSH_SOURCE.isEmpty() }
        assertEquals("", AppConstants.PUSH_SOURCE)
        assertEquals(2, server.requestCount)
    }
}
