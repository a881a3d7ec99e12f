/*
 * Stand-in for the Vungle SDK's banner view: a plain grey strip in the banner's height.
 */
package com.vungle.warren;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

public class VungleBanner extends RelativeLayout {
    public VungleBanner(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /** Ends the banner; the stand-in holds nothing to release. */
    public void finishAd() {
    }
}
