/*
 * Wraps one reward-video ad unit from the AnyThink SDK and relays each of its lifecycle callbacks
 * to the script layer through jsCallBack, tagged with the REWARD type. The constructor creates the
 * ad object for the given id, makes this instance its listener and subscribes loginEnd to the
 * login event. Loading waits for a logged-in user: loadAd returns early while AppConfig.fl_user_id
 * is empty, and the login handler attaches the user id and starts a load. showAd shows only when
 * the SDK reports ready, storing the placement in fun_tag first.
 */
package com.gallezo.framework.AD.rewardvideo;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.gallezo.framework.AD.common.ADBase;
import com.gallezo.framework.AD.common.ADEventType;
import com.gallezo.framework.AD.common.ADType;
import com.gallezo.framework.AppConfig;
import com.gallezo.framework.Core.Event.EventFunction;
import com.gallezo.framework.Core.Event.EventManager;
import com.gallezo.framework.Core.Event.EventName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RewardedVideoAD extends ADBase implements ATRewardVideoListener {

    private static String TAG = "com.gallezo.framework.AD.rewardvideo.RewardedVideoAD";

    private ATRewardVideoAd adInstance;

    /**
     * Kept so the load-failure payload can name the unit that failed.
     */
    private String ad_id;

    /**
     * Static, so every instance stamps the same type on its callbacks.
     */
    private static ADType adType = ADType.REWARD;

    public RewardedVideoAD(String ad_id){
        this.ad_id = ad_id;
        adInstance = new ATRewardVideoAd(getActivity(), ad_id);
        // The listener is set before any load can start, so every callback from this ad object
        // reaches this instance.
        adInstance.setAdListener(this);

        // Instance field initializers run before the constructor body, so loginEnd is already
        // assigned here.
        EventManager.on(EventName.Event_Login,loginEnd);

    }


    public void loadAd() {
        // An empty id means no user has logged in yet; the load then happens in loginEnd instead.
        if (AppConfig.fl_user_id.equals("")){
            return;
        }
        // Skips the request while a load is already in flight, so two loads never overlap from
        // this path.
        if (!adInstance.checkAdStatus().isLoading()) {
            adInstance.load();
        }
    }


    /**
     * Same login gate and in-flight check as loadAd().
     */
    public void loadAd(String placement) {
        if (AppConfig.fl_user_id.equals("")){
            return;
        }
        if (!adInstance.checkAdStatus().isLoading()) {
            adInstance.load();
        }

    }



    public void showAd(String placement) {
        // When the ad is not ready nothing is shown and no event is sent.
        if (isAdReady()) {
            this.fun_tag = placement;
            adInstance.show(getActivity(), placement);
        }

    }


    public boolean isAdReady() {
        return adInstance.isAdReady();
    }

    // After login, attach the user id to the ad request and load
    private EventFunction loginEnd = (name,data) ->{
            Map<String, Object> userMap = new HashMap<>();
            userMap.put("user_id", AppConfig.fl_user_id);
            Log.i(TAG, "loadAd: " +AppConfig.fl_user_id);
            // Unlike loadAd, this load checks neither fl_user_id nor whether a load is in flight.
            adInstance.setLocalExtra(userMap);
            adInstance.load();
    };


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "激励视频加载结束");



        // The Loaded event carries an empty object, with no ad info.
        jsCallBack(adType, ADEventType.Loaded, new JSONObject());


    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {



        jsCallBack(adType, ADEventType.LoadFailed, AdError2JSONObject(ad_id, adError));



    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        Log.i(TAG, "激励视频开始播放");


        JSONObject temp = AdInfo2JSONObject(entity);


        // ecpm is only logged, not added to the payload.
        double ecpm = entity.getEcpm();

        // The same object is sent twice, PlayVideoStart then Show.
        jsCallBack(adType, ADEventType.PlayVideoStart,temp);
        jsCallBack(adType, ADEventType.Show,temp);

        Log.e(TAG, "预估onRewardedVideoAdPlayStart: " +ecpm );

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.i(TAG, "激励视频结束");

        jsCallBack(adType, ADEventType.PlayVideoEnd, AdInfo2JSONObject(entity));



    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        Log.i(TAG, "激励视频展示失败:" + adError.getDesc());


        jsCallBack(adType, ADEventType.PlayVideoFailed, AdInfoAndError2JSONObject(entity, adError));


    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.i(TAG, "奖励广告已隐藏。预加载下一个广告");


        // No new load starts here, so the next ad needs another loadAd call.
        jsCallBack(adType, ADEventType.Close, AdInfo2JSONObject(entity));

    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.i(TAG, "激励视频被点击");



        jsCallBack(adType, ADEventType.Clicked, AdInfo2JSONObject(entity));


    }

    @Override
    public void onReward(ATAdInfo entity) {
        Log.i(TAG, "奖励广告已显示，用户应收到奖励" + entity.getShowId());



        // Reward is its own event, separate from PlayVideoEnd.
        jsCallBack(adType, ADEventType.Reward, AdInfo2JSONObject(entity));
    }


}
