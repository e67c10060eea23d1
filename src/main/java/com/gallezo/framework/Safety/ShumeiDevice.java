/*
 * Sets up the SmAntiFraud device SDK in the app's main process only and reports its device id to
 * the script layer. The constructor calls init, which exits in any other process, builds SmOption
 * from AppConfig, creates the SDK and subscribes sendSession to GAME_LAYER_INIT. sendSession and
 * getEnd both emit an Event_JS_CALL_BACK with the static deviceId, so the script receives whatever
 * deviceId holds when the event fires. When no marker is stored in SharedPreferences, init only
 * writes one and leaves deviceId empty; later runs read the id from the SDK.
 */
package com.gallezo.framework.Safety;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gallezo.framework.AppConfig;
import com.gallezo.framework.Core.Event.EventFunction;
import com.gallezo.framework.Core.Event.EventManager;
import com.gallezo.framework.Core.Event.EventName;
import com.gallezo.framework.Core.Tools.ClassBase;
import com.ishumei.smantifraud.SmAntiFraud;

import org.json.JSONException;
import org.json.JSONObject;

public class ShumeiDevice extends ClassBase  {

    /**
     * Static and shared; stays empty until read from the SDK.
     */
    private static String deviceId = "";

    /**
     * One static listener object; every init in the main process registers this same object again.
     */
    private static EventFunction sendSession = new EventFunction() {
        @Override
        public void run(EventName eventName, JSONObject jsonObject) {
            JSONObject obj = new JSONObject();

            // A JSONException is only printed, so the payload may lack fields.
            try {
                obj.put("CALL_BACK", "fl.adapter.onShuMeiSession");
                obj.put("shumeiid",deviceId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventManager.emit(EventName.Event_JS_CALL_BACK, obj);
        }
    };

    /**
     * Written only when getCurProcessName finds a matching pid.
     */
    private static String proName = "";

    public ShumeiDevice(){
        init();
    }
    /**
     * Finds this process's name by matching its pid among running processes; returns null when
     * none matches, and the package-name comparison in init then fails and init returns.
     */
    String getCurProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                proName = appProcess.processName;
                return appProcess.processName;
            }
        }
        return null;
    }

    private void init(){

        // Only initialize in the main process
        if (!getContext().getPackageName().equals( getCurProcessName() )) {
            return;
        }
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        //设置组织(必填)
        option.setOrganization(AppConfig.SM_ORG_KEY); //贵司组织号
        //设置APPID(必填)
        option.setAppId(AppConfig.SM_APP_KEY); //贵司 appId
        option.setPublicKey(AppConfig.SM_PUB_KEY); //贵司应用公钥
        //选择数据体加密方式
        option.setEncryptVer(SmAntiFraud.EncryptVer.V3);

        // The SDK is created before the listener is registered and before getDeviceId is called.
        SmAntiFraud.create(getContext(), option);


        EventManager.on(EventName.GAME_LAYER_INIT, sendSession);



        SharedPreferences sp = getContext().getSharedPreferences("ShumeiDevice", Context.MODE_PRIVATE);
        String id = sp.getString("shumei_id", "");
        if (id == ""){
            // First run: the marker is written with commit, which is synchronous, and deviceId
            // stays empty, so GAME_LAYER_INIT reports an empty id this run.
            SharedPreferences.Editor editor= sp.edit();
            editor.putString("shumei_id", "1");
            editor.commit();

        }else {

            // Later runs read the id straight after create.
            deviceId = SmAntiFraud.getDeviceId();
            Log.e("数美2", "activation: " + id);
        }

    }



    /**
     * Reads the id from the SDK, then reports it through getEnd.
     */
    private static void   getShuMeiId(){

        deviceId = SmAntiFraud.getDeviceId();
        Log.e("数美sdk调用", "init: " + deviceId);
        getEnd();
    }

    private static void getEnd(){
        // Builds the same payload as sendSession.
        JSONObject obj = new JSONObject();
        try {
            obj.put("CALL_BACK", "fl.adapter.onShuMeiSession");
            obj.put("shumeiid",deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventManager.emit(EventName.Event_JS_CALL_BACK, obj);
    }
}
