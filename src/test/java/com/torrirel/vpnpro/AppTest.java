/*
 * Robolectric tests that launch the app and check its ads against a local HTTPS config server,
 * which runs once per class in a child JVM and rereads target/admob.json on every request. Each
 * test first resets that file to the shipped config, and serveWith edits it before a launch or a
 * new fetchConfig. Answers arrive off the main thread, so checks go through waitUntil. Every ad
 * load is answered on the main looper from its ad unit id alone, which fixes the expected ids,
 * toasts and view states.
 */
package com.torrirel.vpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app's start and its ads, against the ad config server stand-in (stubs/ads-config). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Never changed: serveShippedConfig copies it for each test and serveWith starts from it, so
     * edits never build on one another.
     */
    private static final Path SHIPPED_CONFIG = Path.of("stubs/ads-config/admob.json");
    /**
     * Passed to the server as its only argument and reread on every request, so rewriting it
     * changes the answer to the next fetch without a restart.
     */
    private static final Path CONFIG = Path.of("target/admob.json");
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs Server.java as a single-file source program with this JVM's own java launcher;
        // inheritIO sends its output to the test log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/ads-config/Server.java", CONFIG.toString()).inheritIO().start();
        // Up to 300 tries 100 ms apart, about 30 seconds; the socket only probes the port and is
        // closed at once.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 443)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("the ad config server did not start");
    }

    @AfterClass
    public static void stopServer() throws InterruptedException {
        // Waiting for the exit keeps the old process from answering a later startServer's probe on
        // port 443.
        server.destroy();
        server.waitFor();
    }

    @Before
    public void serveShippedConfig() throws IOException {
        Files.write(CONFIG, Files.readAllBytes(SHIPPED_CONFIG));
    }

    /** Serves the shipped config with the key set to the value, or removed when it is null. */
    private static void serveWith(String key, String value) throws Exception {
        // Built from the shipped file, not the served one, so a second call replaces the first
        // edit instead of adding to it.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(SHIPPED_CONFIG)));
        config.put(key, value);
        Files.write(CONFIG, config.toString().getBytes());
    }

    /**
     * Lets the main looper run, up to ten seconds, until the condition holds. Each turn runs at
     * most 1000 tasks, so a task that keeps posting itself can't hang the test.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The condition is checked before each turn, so one that already holds returns without
        // running any task.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Stops as soon as no task is due, so tasks posted with a delay stay queued;
            // failedBannerIsRetriedLater depends on that.
            for (int task = 0; task < 1000 && !looper.isIdle(); task++) {
                looper.runOneTask();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The preferences file in which the tests find the fetched ad unit ids.
     */
    private static SharedPreferences adPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsBothAdSlotsAndFetchesTheConfig() throws Exception {
        MainActivity activity = launch();
        assertTrue(BaseApplication.getInstance() instanceof AppController);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertTrue(activity.findViewById(R.id.adMobView).isShown());
        assertTrue(activity.findViewById(R.id.fl_adplaceholder).isShown());
        waitUntil(() -> adPrefs().contains("app_idsh"));
    }

    @Test
    public void requestQueueIsMadeOnceAndTagsRequests() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        JSONObject[] response = new JSONObject[1];
        JsonObjectRequest request = new JsonObjectRequest(
                "https://ads-config.example/app/admob.json", null, r -> response[0] = r, e -> { });
        app.addToRequestQueue(request);
        assertEquals(AppController.TAG2, request.getTag());
        assertSame(app.getRequestQueue(), app.getRequestQueue());
        waitUntil(() -> response[0] != null);
        assertEquals("test-banner-id", response[0].getString("banner"));
    }

    @Test
    public void configIdsAreSaved() throws Exception {
        launch();
        // Waits on nativesh; the other four ids are then expected to be saved too, each under its
        // own key.
        waitUntil(() -> adPrefs().contains("nativesh"));
        SharedPreferences prefs = adPrefs();
        assertEquals("test-app-id", prefs.getString("app_idsh", null));
        assertEquals("test-banner-id", prefs.getString("bannersh", null));
        assertEquals("test-fullscreen-id", prefs.getString("fullsh", null));
        assertEquals("test-reward-id", prefs.getString("rewardsh", null));
        assertEquals("test-native-id", prefs.getString("nativesh", null));
    }

    @Test
    public void configWithoutAKeySavesAndLoadsNothing() throws Exception {
        // A null value removes nativeAdd from the served config.
        serveWith("nativeAdd", null);
        MainActivity activity = launch();
        // Nothing marks a skipped config, so the looper runs a fixed three seconds before the
        // checks.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A config missing a key gives no error toast, no saved ids and no banner.
        assertFalse(ShadowToast.showedToast("err"));
        assertFalse(adPrefs().contains("app_idsh"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adMobView)).getChildCount());
    }

    @Test
    public void unreachableServerToastsErr() throws Exception {
        // Stopping the shared server makes the fetch fail; finally restarts it so later tests
        // still find it even when this one fails.
        stopServer();
        try {
            launch();
            waitUntil(() -> ShadowToast.showedToast("err"));
        } finally {
            startServer();
        }
    }

    @Test
    public void bannerIsAddedAndLoaded() throws Exception {
        ViewGroup slot = launch().findViewById(R.id.adMobView);
        // The ad view sets its background only when a load is answered with a test ad, so it marks
        // a loaded banner.
        waitUntil(() -> slot.getChildCount() == 1 && slot.getChildAt(0).getBackground() != null);
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }

    @Test
    public void failedBannerIsRetriedLater() throws Exception {
        MainActivity activity = launch();
        ViewGroup slot = activity.findViewById(R.id.adMobView);
        waitUntil(() -> slot.getChildCount() == 1);
        // The next config adds a banner whose every load fails.
        serveWith("banner", "");
        // A second fetch adds a second ad view to the slot rather than replacing the first.
        activity.adsManager.fetchConfig();
        waitUntil(() -> slot.getChildCount() == 2);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Nothing is due, yet something is scheduled for later: the failed banner's retry waits on
        // a delay.
        assertTrue(looper.isIdle());
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void interstitialShowsOnlyWhenLoaded() throws Exception {
        MainActivity activity = launch();
        waitUntil(() -> ShadowToast.showedToast(" fullscreen onAdLoaded"));
        activity.adsManager.showInterstitial();
        // The interstitial's show reports opened and then closed before returning, so the toast is
        // there without waiting.
        assertTrue(ShadowToast.showedToast(" fullscreen onAdOpened"));
        // A shown interstitial is used up until the next load, which starts when it is closed.
        activity.adsManager.showInterstitial();
        // The second show finds the ad used up and only logs this under the AdmobAds tag.
        assertTrue(ShadowLog.getLogsForTag("AdmobAds").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
        waitUntil(() -> ShadowLog.getLogsForTag("AdmobAds").stream()
                .filter(log -> log.msg.equals("onAdLoaded: ")).count() == 2);
    }

    @Test
    public void rewardedVideoRewardsAndLoadsTheNext() throws Exception {
        MainActivity activity = launch();
        waitUntil(() -> ShadowToast.showedToast("onRewardedVideoAdLoaded"));
        activity.adsManager.showRewardedVideo();
        // The reward toast and then the closed toast both come within showRewardedVideo, so no
        // wait is needed.
        assertTrue(ShadowToast.showedToast(" onRewarded! currency: coins amount: 10"));
        assertEquals("onRewardedVideoAdClosed", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "onRewardedVideoAdLoaded".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyRewardIdSendsNoRequest() throws Exception {
        serveWith("reward", "");
        ViewGroup nativeSlot = launch().findViewById(R.id.fl_adplaceholder);
        // A filled native slot shows the config was handled, so the missing reward toasts mean no
        // request was sent.
        waitUntil(() -> nativeSlot.getChildCount() == 1);
        assertFalse(ShadowToast.showedToast("onRewardedVideoAdLoaded"));
        assertFalse(ShadowToast.showedToast("onRewardedVideoAdFailedToLoad"));
    }

    @Test
    public void nativeAdIsShownAndReplacedByTheNext() throws Exception {
        MainActivity activity = launch();
        ViewGroup slot = activity.findViewById(R.id.fl_adplaceholder);
        waitUntil(() -> slot.getChildCount() == 1);
        View first = slot.getChildAt(0);
        // The native test ad's headline is its ad unit id; it has no body, so that view is
        // invisible, and no icon, so that view is gone.
        assertEquals("test-native-id", ((TextView) first.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ad_app_icon).getVisibility());
        // A second fetch loads a new native ad, which takes the place of the first view rather
        // than joining it.
        activity.adsManager.fetchConfig();
        waitUntil(() -> slot.getChildAt(0) != first);
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void failedNativeLoadToastsItsCode() throws Exception {
        serveWith("nativeAdd", "");
        launch();
        waitUntil(() -> ShadowToast.showedToast("Failed to load native ad: 1"));
    }

    @Test
    public void firstLaunchFlagPersists() {
        Context app = RuntimeEnvironment.getApplication();
        // Each check makes a new PrefManager, so the flag is read back from storage, not from an
        // object field.
        assertTrue(new PrefManager(app).isFirstTimeLaunch());
        new PrefManager(app).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
    }
}
