/*
 * On create, the activity stores itself as ClassBase's shared activity, then builds the device-id
 * object and the rewarded video ad. Because of that order, anything they read through ClassBase
 * already sees this activity.
 */
package com.gallezo.framework;

import android.app.Activity;
import android.os.Bundle;

import com.gallezo.framework.AD.rewardvideo.RewardedVideoAD;
import com.gallezo.framework.Core.Tools.ClassBase;
import com.gallezo.framework.Safety.ShumeiDevice;

/**
 * The launcher activity: hands itself to the framework, then starts the device session and the
 * rewarded video ad.
 */
public class MainActivity extends Activity {

    public RewardedVideoAD rewardedVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new MainActivity overwrites the static, so the most recently created one is the one
        // the framework uses.
        ClassBase.activity = this;
        new ShumeiDevice();
        // The ad id is read at creation, so tests set AppConfig.REWARDED_VIDEO_ID before starting
        // the activity.
        rewardedVideoAD = new RewardedVideoAD(AppConfig.REWARDED_VIDEO_ID);
    }
}
