/*
 * Robolectric tests that launch MainActivity through TestApp against the local data server and
 * check the main screen. They cover three things: the three collection cards and their titles in
 * order, the offline dialog whose Yes retries the load, and the 18+ flag that turns on only on the
 * sixth loaded launch. Every launch works on the one AppManager singleton, so assertions read
 * whatever state the latest activity left there.
 */
package quatedor.tuan.tranminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppManager app = AppManager.getInst();

    @Test
    public void startShowsEachCollectionAsACard() throws Exception {
        TestApp.startLoaded();
        // findViewHolderForAdapterPosition gives null for positions that are not yet laid out, so
        // the test waits for all three children first.
        TestApp.idleUntil(() -> app.recyclerViewMain1.getChildCount() == 3);
        String[] titles = {"Ao dai in spring", "Cute days", "After dark"};
        for (int i = 0; i < titles.length; i++) {
            // Lookup is by adapter position, not child index, so the titles are checked in adapter
            // order.
            TextView title = app.recyclerViewMain1.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void offlineStartAsksAndYesRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked disconnected before launch, so the start sees no
        // connection and opens the retry dialog.
        setConnected(connectivity, ConnectivityManager.TYPE_WIFI, false);
        setConnected(connectivity, ConnectivityManager.TYPE_MOBILE, false);
        TestApp.start();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Click yes to retry, No to exit!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The pause and idle let pending work run, so the asserts show the state machine ended at
        // -1 with nothing loaded while the dialog is open.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, app.current_state);
        assertTrue(app.itemArrayListMain.isEmpty());

        // Only Wi-Fi is reconnected before Yes, and mobile stays down.
        setConnected(connectivity, ConnectivityManager.TYPE_WIFI, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Fails with "timed out" if three collections are not listed within 15 seconds.
        TestApp.idleUntil(() -> app.current_state == -1 && app.itemArrayListMain.size() == 3);
    }

    private static void setConnected(ConnectivityManager connectivity, int type, boolean connected) {
        // The connected flag sets availability, detailed state and state together, with subtype 0.
        shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Each launch writes the next configVer file; the launch after configVer05 shows the 18+ items. */
    @Test
    public void adultChainCompletesOnTheSixthLaunch() throws Exception {
        // i runs 1 to 5, giving configVer01.txt to configVer05.txt.
        for (int i = 1; i <= 5; i++) {
            TestApp.startLoaded();
            assertFalse(app.isShow18);
            assertTrue(Utils.isFileExistInternal("configVer0" + i + ".txt"));
        }
        TestApp.startLoaded();
        assertTrue(app.isShow18);
    }
}
