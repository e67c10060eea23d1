// Stand-in for the rewarded-video ad SDK, which no registry serves. It reaches no ad network: a
// load of a non-empty placement id succeeds on the main looper, a show plays at once and pays
// nothing, and nobody clicks.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean loading;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** No ad request leaves the stand-in, so the extra goes nowhere. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            if (placementId.isEmpty()) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "placement id is empty"));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity, String scenario) {
        if (!ready) {
            return;
        }
        ATAdInfo info = new ATAdInfo();
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "activity is not alive"), info);
            return;
        }
        ready = false;
        // The four callbacks run synchronously inside show, in this order, before it returns; the
        // real SDK plays the video in its own full-screen activity and reports them as playback
        // goes on.
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
