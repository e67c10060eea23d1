// Stand-in for the device-id SDK, which no registry serves. It reaches no server: the id is a
// random one, made on the first create and kept in the app's own preferences.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SmAntiFraud {

    public enum EncryptVer { V3 }

    /** The stand-in reaches no server, so it keeps none of these options. */
    public static class SmOption {
        public void setOrganization(String organization) {
        }

        public void setAppId(String appId) {
        }

        public void setPublicKey(String publicKey) {
        }

        public void setEncryptVer(EncryptVer encryptVer) {
        }
    }

    private static String deviceId = "";

    public static void create(Context context, SmOption option) {
        SharedPreferences sp = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString("device_id", deviceId).commit();
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
