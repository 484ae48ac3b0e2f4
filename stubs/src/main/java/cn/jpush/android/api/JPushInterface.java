// Stand-in for the JPush client SDK's entry point (not served): registers without a push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

/**
 * {@link #init} gives the device a registration id (random hex, kept in this stand-in's own
 * preferences so it survives restarts) and announces it with the ACTION_REGISTRATION_ID broadcast
 * to the app's package, as the SDK does once it has registered.
 * <p>
 * Push messages: there is no server. A run or test delivers one as the SDK would, by sending the
 * broadcast {@code cn.jpush.android.intent.MESSAGE_RECEIVED} to the app's package with the extras
 * {@code cn.jpush.android.MESSAGE} (the text) and {@code cn.jpush.android.EXTRA} (a JSON string).
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static final String PREFS = "jpush_stand_in";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        // The real SDK gets the registration id from its server after connecting. Here it is made
        // on the device with no network and broadcast within every init call.
        if (id == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b));
            id = sb.toString();
            prefs.edit().putString("registration_id", id).apply();
        }
        if (debug) Log.d("JPush", "registered, registration id " + id);
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }
}
