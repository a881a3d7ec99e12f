package quatedor.tuan.tranminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.vungle.warren.VungleBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static int plays() {
        return ShadowLog.getLogsForTag("VungleStandIn").size();
    }

    /** A new screen on the same process (as on rotation) takes the banner from the earlier one. */
    @Test
    public void startPutsTheBannerInItsContainer() throws Exception {
        RelativeLayout earlier = TestApp.start().findViewById(R.id.bannerContainer);
        MainActivity activity = TestApp.start();
        RelativeLayout container = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof VungleBanner);
        assertEquals(0, earlier.getChildCount());
    }

    /** Counted plays show on the fifth opening, then on the sixth after it; a forced play is not counted. */
    @Test
    public void interstitialPlaysOnEveryDivthOpening() throws Exception {
        for (String name : new String[]{"countPlay", "div"}) {
            Field field = AdsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, name.equals("div") ? 5 : 0);
        }
        MainActivity activity = TestApp.startLoaded();
        TestApp.openCollection(0);
        for (int i = 1; i <= 5; i++) {
            assertEquals(0, plays());
            TestApp.openPhoto(0);
            activity.onBackPressed();
        }
        assertEquals(1, plays());

        AdsManager.PlayVideoAds(true);
        assertEquals(2, plays());
        for (int i = 1; i <= 5; i++) {
            AdsManager.PlayVideoAds(false);
        }
        assertEquals(2, plays());
        AdsManager.PlayVideoAds(false);
        assertEquals(3, plays());
    }
}
