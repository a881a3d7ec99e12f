/*
 * Stand-in for the Vungle SDK's Vungle class (the ad service is not served and is not rebuilt).
 * It holds only the calls the app makes: init keeps the context, a load makes the placement ready
 * and calls onAdLoad, canPlayAd tells readiness, and a play uses the placement up and calls the
 * play callback's start and end.
 */
package com.vungle.warren;

import android.content.Context;
import android.util.Log;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    static Context appContext;
    private static final Set<String> readyPlacements = new HashSet<>();

    private Vungle() {}

    public static void init(String appId, Context context, InitCallback callback) {
        appContext = context;
        callback.onSuccess();
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        readyPlacements.add(placementId);
        callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig settings, PlayAdCallback callback) {
        if (!readyPlacements.remove(placementId)) {
            callback.onError(placementId, new VungleException("Placement not ready: " + placementId));
            return;
        }
        Log.i("VungleStandIn", "play " + placementId);
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
