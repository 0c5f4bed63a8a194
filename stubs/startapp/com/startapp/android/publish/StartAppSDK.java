// Stand-in for the StartApp ad SDK, which is not served here: it lets the app's code run and
// shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
