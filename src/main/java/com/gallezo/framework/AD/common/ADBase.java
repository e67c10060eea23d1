/*
 * Turns rewarded-ad SDK results into JSON and sends it toward the game's JavaScript side.
 * jsCallBack wraps an ad type, an event type and a data object, then emits the result as
 * Event_JS_CALL_BACK through EventManager. Every listener for that event therefore receives the
 * payload synchronously, on the calling thread. The static helpers build the data object. They
 * take showId and ecpm from an ATAdInfo and code and desc from an AdError, and merge both into one
 * object when both are given.
 */
package com.gallezo.framework.AD.common;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.gallezo.framework.Core.Event.EventManager;
import com.gallezo.framework.Core.Event.EventName;
import com.gallezo.framework.Core.Tools.ClassBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad events to JS through the callback name fl.adapter.onADEvent, tagged with fun_tag.
 */
public class ADBase extends ClassBase {

    /**
     * Read afresh at each jsCallBack, so each event carries whatever tag is current when it fires,
     * not the tag that was current when the ad started.
     */
    public String fun_tag = "";

    public void jsCallBack(ADType adType, ADEventType eventType, JSONObject data) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("CALL_BACK", "fl.adapter.onADEvent");
            // Both values are enums stored as objects; on output org.json writes their names, so
            // the payload holds strings such as "REWARD" and "Loaded", which the tests read back
            // with getString.
            obj.put("adType", adType);
            obj.put("eventType", eventType);
            obj.put("fun_tag", fun_tag);
            obj.put("data", data);
        } catch (JSONException e) {
            // A failed put is only printed; the payload is still emitted with whichever keys got
            // in.
            e.printStackTrace();
        }
        EventManager.emit(EventName.Event_JS_CALL_BACK, obj);
    }

    public static JSONObject AdInfo2JSONObject(ATAdInfo info) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("showId", info.getShowId());
            obj.put("ecpm", info.getEcpm());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static JSONObject AdError2JSONObject(String ad_id, AdError adError) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ad_id", ad_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // putError adds code and desc to this same object, so the result holds ad_id, code and
        // desc together.
        return putError(obj, adError);
    }

    public static JSONObject AdInfoAndError2JSONObject(ATAdInfo info, AdError adError) {
        return putError(AdInfo2JSONObject(info), adError);
    }

    /**
     * Mutates the object it is given and returns that same object, so callers can chain it onto a
     * freshly built one.
     */
    private static JSONObject putError(JSONObject obj, AdError adError) {
        try {
            obj.put("code", adError.getCode());
            obj.put("desc", adError.getDesc());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
