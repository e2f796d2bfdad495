/*
 * Logs the action, the channel and the JSON payload of an incoming push broadcast, reading them
 * from the extras "com.parse.Channel" and "com.parse.Data". Any exception, such as missing extras
 * or text that is not valid JSON, is caught and logged, so onReceive itself does not throw.
 */
package obsaro.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public class ParsePushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ParsePushReceiver", "ParsePushReceiver onReceive");

        try {

            String action = intent.getAction();
            Log.d("ParsePushReceiver", "ParsePushReceiver: " + action);

            String channel = intent.getExtras().getString("com.parse.Channel");
            Log.d("ParsePushReceiver", "ParsePushReceiver: " + channel);

            // The data extra must hold a JSON object string; anything else raises a JSONException
            // that the catch below logs.
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
            Log.d("ParsePushReceiver", "ParsePushReceiver: " + json.toString());

            if(json.has("header")){
                String header = json.getString("header");
            }

        } catch (Exception e) {
            Log.d("ParsePushReceiver", "JSONException: " + e.getMessage());
        }

    }
}
