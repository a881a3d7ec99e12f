/*
 * Drives Vungle ads through static state: an interstitial placement and a banner placement. The
 * video path is LoadVideoAds to request an ad and PlayVideoAds to show it, and play events on
 * videoPlayAdCallback request the next one. The banner path starts with InitBannerAds, which
 * records the container and config and starts a load. vungleLoadAdCallback's onAdLoad then calls
 * PlayBannerAds, which adds the banner view to that container. PlayVideoAds keeps a counter and a
 * growing interval, so calls that are not forced show an ad less and less often.
 */
package quatedor.tuan.tranminh;

import android.util.Log;
import android.widget.RelativeLayout;

import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.error.VungleException;

public class AdsManager {
    /**
     * Built by InitBannerAds and read by PlayBannerAds, so PlayBannerAds needs InitBannerAds to
     * have run first.
     */
    private static BannerAdConfig bannerAdConfig;

    private static RelativeLayout bannerContainer;

    /**
     * The banner view currently added to bannerContainer, or null; InitBannerAds uses it to tear
     * down the previous banner.
     */
    private static VungleBanner bannerAd;

    /**
     * countPlay counts unforced PlayVideoAds calls since the last unforced ad; div is the count
     * that triggers the next one and grows by one after each.
     */
    private static int countPlay = 0;
    private static int div = 5;
    /**
     * Listener for played interstitials. Every event except onAdStart and creativeId asks for a
     * new load, so the next ad is fetched while the current one reports. One play can raise
     * several of these events, and each issues its own load request.
     */
    private static PlayAdCallback videoPlayAdCallback = new PlayAdCallback() {
        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void creativeId(String creativeId) {

        }

        @Override
        public void onAdStart(String placementReferenceId) {

        }

        @Override
        public void onAdEnd(String placementReferenceId) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void onAdClick(String placementReferenceId) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void onAdRewarded(String placementReferenceId) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void onAdLeftApplication(String placementReferenceId) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            AdsManager.LoadVideoAds();
        }

        @Override
        public void onAdViewed(String placementReferenceId) {
            AdsManager.LoadVideoAds();
        }
    };

    /**
     * Requests the interstitial placement with a local callback whose methods are empty, so load
     * success or failure is not observed here; PlayVideoAds relies on canPlayAd instead.
     */
    public static void LoadVideoAds() {
        final LoadAdCallback vungleLoadAdCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
            }

            @Override
            public void onError(String id, VungleException e) {
            }
        };

        Vungle.loadAd("YOUR_INTERSTITIAL_PLACEMENT_ID", vungleLoadAdCallback);
    }

    public static void PlayVideoAds(boolean isFirstShow) {
        // Returning before the counter means calls made while nothing is loaded don't count toward
        // the interval.
        if (!Vungle.canPlayAd("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            return;
        }

        // Unless forced, only every div-th call shows an ad, and the interval grows each time
        if (!isFirstShow) {
            // From the start values, calls 1 to 4 return early and the 5th plays (5 % 5 == 0). div
            // then becomes 6 and the count restarts, so the next ad comes on the 6th call after
            // that, then the 7th. A forced call plays without touching either value.
            countPlay++;
            if (countPlay % div != 0) {
                return;
            }
            div++;
            countPlay = 0;
        }
        // Plays muted with orientation value 2; its events go to videoPlayAdCallback, which queues
        // the next load.
        AdConfig volPlaySetting = new AdConfig();
        volPlaySetting.setAdOrientation(2);
        volPlaySetting.setMuted(true);

        Vungle.playAd("YOUR_INTERSTITIAL_PLACEMENT_ID", volPlaySetting, videoPlayAdCallback);
    }

    public static void InitBannerAds(RelativeLayout bannerContainer_) {
        // A banner placed for an earlier container is finished and removed first.
        if (bannerAd != null) {
            bannerAd.finishAd();
            // Removal uses the old bannerContainer, so it has to happen before the field is
            // reassigned below.
            bannerContainer.removeView(bannerAd);
            bannerAd = null;
        }
        bannerContainer = bannerContainer_;
        bannerAdConfig = new BannerAdConfig();
        bannerAdConfig.setAdSize(AdConfig.AdSize.BANNER);

        // The result arrives at vungleLoadAdCallback, whose onAdLoad calls PlayBannerAds to attach
        // the banner.
        Banners.loadBanner("YOUR_BANNER_PLACEMENT_ID", bannerAdConfig, vungleLoadAdCallback);
    }

    public static void PlayBannerAds() {
        // Attaches only when a banner of the configured size is ready; otherwise nothing is shown
        // until a later onAdLoad calls this again.
        if (Banners.canPlayAd("YOUR_BANNER_PLACEMENT_ID", bannerAdConfig.getAdSize())) {
            bannerAd = Banners.getBanner("YOUR_BANNER_PLACEMENT_ID", bannerAdConfig, vunglePlayAdCallback);

            //Add the VungleBanner instance to your view hierarchy
            bannerContainer.addView(bannerAd);
        }
    }

    /**
     * Used only by the banner load, since LoadVideoAds passes its own callback, so onAdLoad for
     * any id goes straight to PlayBannerAds.
     */
    private static final LoadAdCallback vungleLoadAdCallback = new LoadAdCallback() {
        // Callback indicating that an ad is playable and ready to play
        @Override
        public void onAdLoad(String placementReferenceId) {
            AdsManager.PlayBannerAds();
            Log.d("Vungle", "onAdLoad():" + placementReferenceId);
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            Log.d("Vungle", "onError():" + throwable.getMessage() + " id: " + placementReferenceId);
        }
    };

    /**
     * Passed to getBanner; every event is only logged, unlike videoPlayAdCallback, which reloads.
     */
    private static final PlayAdCallback vunglePlayAdCallback = new PlayAdCallback() {
        @Override
        public void onAdStart(String placementReferenceId) {
            Log.d("Vungle", "onAdStart()");
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            // placementReferenceId field is the ad placement triggering this call
            // wasSuccessfulView field indicates that the video finished and the
            // ad network can issue a reward
            // wasCallToActionClicked field indicates that the call to action was
            // used to exit the ad
            Log.d("Vungle", "onAdEnd()");
        }

        @Override
        public void onAdEnd(String placementReferenceId) {
            Log.d("Vungle", "onAdEnd()");
        }

        @Override
        public void onAdClick(String placementReferenceId) {
            Log.d("Vungle", "onAdClick()");
        }

        @Override
        public void onAdRewarded(String placementReferenceId) {
            Log.d("Vungle", "onAdRewarded()");
        }

        @Override
        public void onAdLeftApplication(String placementReferenceId) {
            Log.d("Vungle", "onAdLeftApplication()");
        }

        @Override
        public void creativeId(String creativeId) {
            Log.d("Vungle", "creativeId()");
        }

        @Override
        public void onAdViewed(String placementReferenceId) {
            Log.d("Vungle", "onAdViewed()");
        }

        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            // placementReferenceId field is the ad placement triggering this call
            Log.d("Vungle", "onError():" + throwable.getMessage() + " id: " + placementReferenceId);
        }
    };
}
