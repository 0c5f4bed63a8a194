// Stand-in for the StartApp ad SDK, which is not served here: it shows no ads, so back goes on
// to the activity.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public static void onBackPressed(Context context) {
    }
}
