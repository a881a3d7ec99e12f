/*
 * Stand-in for the Vungle SDK's Banners class: a load makes the placement ready in the asked size
 * and calls onAdLoad; getBanner gives a plain view for the container.
 */
package com.vungle.warren;

import java.util.HashMap;
import java.util.Map;

public final class Banners {
    private static final Map<String, AdConfig.AdSize> readyBanners = new HashMap<>();

    private Banners() {}

    public static void loadBanner(String placementId, BannerAdConfig config, LoadAdCallback callback) {
        readyBanners.put(placementId, config.getAdSize());
        callback.onAdLoad(placementId);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return readyBanners.get(placementId) == size;
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        VungleBanner banner = new VungleBanner(Vungle.appContext);
        callback.onAdStart(placementId);
        return banner;
    }
}
