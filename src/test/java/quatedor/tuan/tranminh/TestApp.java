package quatedor.tuan.tranminh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts MainActivity on the data stand-in and drives it as a user would. */
final class TestApp {
    private TestApp() {}

    /** AppManager and ProfileHandle live for the whole run, as in one process: each start is a new screen on them. */
    static MainActivity start() throws Exception {
        DataServer.start();
        AppManager app = AppManager.getInst();
        app.currentPage = CurrentPage.MAINT;
        app.isShow18 = false;
        app.isSaveConfig = false;
        app.isFabOpen = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts and waits until the main state machine has ended with the collections listed. */
    static MainActivity startLoaded() throws Exception {
        MainActivity activity = start();
        idleUntil(() -> AppManager.getInst().current_state == -1 && !AppManager.getInst().itemArrayListMain.isEmpty());
        return activity;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /**
     * A tap on the card at position, then waits until its images fill the grid and their pictures
     * are in (a fetch left running would outlive the test's looper).
     */
    static void openCollection(int position) throws InterruptedException {
        tapCard(position);
        AppManager app = AppManager.getInst();
        idleUntil(() -> app.mainProgressBar.getVisibility() == View.GONE && !app.imageList_2.isEmpty()
                && app.mGridViewMain2.getChildCount() == app.imageList_2.size() && DownLoad.getInst().CheckDownloadList());
    }

    /** A tap on the card at position, without waiting for anything. */
    static void tapCard(int position) {
        AppManager app = AppManager.getInst();
        View card = app.recyclerViewMain1.findViewHolderForAdapterPosition(position).itemView;
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        app.recyclerViewMain1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        app.recyclerViewMain1.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on the grid image at position. */
    static void openPhoto(int position) {
        AppManager app = AppManager.getInst();
        app.mGridViewMain2.performItemClick(app.mGridAdapterMain2.getView(position, null, app.mGridViewMain2), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
