/*
 * Unlike FrameworkTest, it asserts nothing and resets no static state, so the printed payloads are
 * its only output.
 */
package com.gallezo.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallezo.framework.Core.Event.EventManager;
import com.gallezo.framework.Core.Event.EventName;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and plays the game's JavaScript part: prints each callback that reaches JS, then
 * inits the game layer, logs in and shows a rewarded video. Run: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Registered after setup, so any callback sent while the activity starts is not printed.
        EventManager.on(EventName.Event_JS_CALL_BACK, (name, data) -> System.out.println("JS <- " + data));

        EventManager.emit(EventName.GAME_LAYER_INIT, new JSONObject());
        AppConfig.fl_user_id = "player-1";
        EventManager.emit(EventName.Event_Login, new JSONObject());
        // Runs the work posted to the main looper, such as the stub ad's load result. Without
        // this, the ad is not ready yet, and the stub's show returns at once without printing
        // anything.
        shadowOf(Looper.getMainLooper()).idle();

        activity.rewardedVideoAD.showAd("level_end");
        // Flushes anything the show left on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
