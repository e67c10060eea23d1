/*
 * Tests the framework end to end under Robolectric by acting as the game's JavaScript side. Each
 * test starts MainActivity, emits the events the game would, and idles the main looper so the stub
 * SDK's posted load results arrive. It then inspects the collected Event_JS_CALL_BACK payloads.
 * The setup step resets every static the code shares: EventManager's functions, the stub's device
 * id and the AppConfig values. It then registers the collector again, so each test sees only its
 * own payloads.
 */
package com.gallezo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.gallezo.framework.AD.rewardvideo.RewardedVideoAD;
import com.gallezo.framework.Core.Event.EventManager;
import com.gallezo.framework.Core.Event.EventName;
import com.gallezo.framework.Safety.ShumeiDevice;
import com.ishumei.smantifraud.SmAntiFraud;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Plays the game's JavaScript side: every Event_JS_CALL_BACK payload lands in js. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * Filled in emission order: index 0 is the first callback and the last entry is the latest.
     */
    private final List<JSONObject> js = new ArrayList<>();

    @Before
    public void resetStaticState() throws Exception {
        // Robolectric keeps static fields between tests.
        Field functions = EventManager.class.getDeclaredField("functions");
        // The map is private, so reflection clears it in place; this also drops the collectors
        // that earlier tests bound to their own js lists.
        functions.setAccessible(true);
        ((Map<?, ?>) functions.get(null)).clear();
        Field deviceId = ShumeiDevice.class.getDeclaredField("deviceId");
        // deviceId is the stub SDK's private static; setting it back to empty gives each test the
        // in-memory state of a first launch, which the session test depends on.
        deviceId.setAccessible(true);
        deviceId.set(null, "");
        AppConfig.fl_user_id = "";
        // A non-empty placement id, so the stub's load succeeds unless a test overrides the id
        // before starting the activity.
        AppConfig.REWARDED_VIDEO_ID = "reward_1";
        // Registered after the clear, so it is the only listener for JS callbacks.
        EventManager.on(EventName.Event_JS_CALL_BACK, (name, data) -> js.add(data));
    }

    private String last(String key) throws Exception {
        // Reads the most recent payload; it throws if js is empty or the key is missing.
        return js.get(js.size() - 1).getString(key);
    }

    private List<String> eventTypes() throws Exception {
        List<String> types = new ArrayList<>();
        for (JSONObject payload : js) {
            types.add(payload.getString("eventType"));
        }
        return types;
    }

    private static void login() {
        // The user id is set before login is emitted, so any handler of the event already sees it.
        AppConfig.fl_user_id = "player-1";
        EventManager.emit(EventName.Event_Login, new JSONObject());
    }

    private static void idle() {
        // Runs everything posted to the main looper, which is where the stub delivers load
        // results; without it, no load callback arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameLayerInitGetsEmptyIdOnFirstLaunchAndSdkIdLater() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        EventManager.emit(EventName.GAME_LAYER_INIT, new JSONObject());
        assertEquals("fl.adapter.onShuMeiSession", last("CALL_BACK"));
        // On the first launch, the session callback carries an empty shumeiid.
        assertEquals("", last("shumeiid"));

        // A second launch in the same test must report exactly the id the SDK now returns, and
        // that id must not be empty.
        Robolectric.setupActivity(MainActivity.class);
        EventManager.emit(EventName.GAME_LAYER_INIT, new JSONObject());
        assertNotEquals("", SmAntiFraud.getDeviceId());
        assertEquals(SmAntiFraud.getDeviceId(), last("shumeiid"));
    }

    @Test
    public void outsideTheMainProcessNothingAnswers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // An entry with this process's pid but a name other than the package makes the app appear
        // to run in a secondary process.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.gallezo.framework:remote";
        other.pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Arrays.asList(other));
        // setup runs onCreate only after the fake process list is in place.
        controller.setup();

        EventManager.emit(EventName.GAME_LAYER_INIT, new JSONObject());
        // GAME_LAYER_INIT gets no answer at all, not even the session callback.
        assertTrue(js.isEmpty());
    }

    @Test
    public void loadWaitsForLoginAndStartsNoSecondLoad() throws Exception {
        RewardedVideoAD ad = Robolectric.setupActivity(MainActivity.class).rewardedVideoAD;
        // A load before login produces no callback, even after idling.
        ad.loadAd();
        idle();
        assertTrue(js.isEmpty());

        login();
        // Login starts one load, and this extra call must not start another. If it did, idling
        // would deliver a second Loaded and the list would not be exactly ["Loaded"].
        ad.loadAd("level_end");
        idle();
        assertEquals(Arrays.asList("Loaded"), eventTypes());
        assertEquals("REWARD", last("adType"));
        assertTrue(ad.isAdReady());
    }

    @Test
    public void emptyAdIdReportsLoadFailed() throws Exception {
        // Set before the activity starts because the ad reads its id at creation; the stub then
        // fails the load with an AdError.
        AppConfig.REWARDED_VIDEO_ID = "";
        Robolectric.setupActivity(MainActivity.class);
        login();
        idle();
        assertEquals(Arrays.asList("LoadFailed"), eventTypes());
        JSONObject data = js.get(0).getJSONObject("data");
        // The data has the shape AdError2JSONObject builds: the empty ad_id plus the error's code
        // and desc.
        assertEquals("", data.getString("ad_id"));
        assertTrue(data.has("code") && data.has("desc"));
    }

    @Test
    public void readyAdPlaysThroughAndOnlyAReadyAdShows() throws Exception {
        RewardedVideoAD ad = Robolectric.setupActivity(MainActivity.class).rewardedVideoAD;
        login();
        idle();
        // Drops the Loaded payload, so only the show's events are compared.
        js.clear();

        ad.showAd("level_end");
        idle();
        // Five events from the stub's four callbacks: Show comes right after PlayVideoStart and
        // before Reward.
        assertEquals(Arrays.asList("PlayVideoStart", "Show", "Reward", "PlayVideoEnd", "Close"), eventTypes());
        for (JSONObject payload : js) {
            assertEquals("level_end", payload.getString("fun_tag"));
        }

        js.clear();
        // The stub's first show cleared its ready flag. The test expects this second show to emit
        // nothing and to leave fun_tag unchanged.
        ad.showAd("shop");
        idle();
        assertTrue(js.isEmpty());
        assertEquals("level_end", ad.fun_tag);
    }

    @Test
    public void finishingActivityReportsPlayVideoFailed() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        login();
        idle();
        // finish marks the activity as finishing, so the stub's show reports PlayVideoFailed with
        // an AdError instead of playing.
        activity.finish();

        activity.rewardedVideoAD.showAd("level_end");
        idle();
        assertEquals("PlayVideoFailed", last("eventType"));
        assertTrue(js.get(js.size() - 1).getJSONObject("data").has("desc"));
    }

    @Test
    public void emitRunsEveryFunctionOfThatNameOnly() {
        List<String> ran = new ArrayList<>();
        EventManager.on(EventName.GAME_LAYER_INIT, (name, data) -> ran.add("first"));
        EventManager.on(EventName.GAME_LAYER_INIT, (name, data) -> ran.add("second"));
        EventManager.on(EventName.Event_Login, (name, data) -> ran.add("login"));

        EventManager.emit(EventName.GAME_LAYER_INIT, new JSONObject());
        // Both GAME_LAYER_INIT functions ran, in registration order, and the login function did
        // not.
        assertEquals(Arrays.asList("first", "second"), ran);
    }
}
