package quatedor.tuan.tranminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private static final String IMG = "https://127.0.0.1:18443/img/";
    private final AppManager app = AppManager.getInst();

    private MainActivity openPhoto(int position) throws Exception {
        MainActivity activity = TestApp.startLoaded();
        TestApp.openCollection(0);
        TestApp.openPhoto(position);
        return activity;
    }

    /** The image view of the pager's page that shows link. */
    private View pageShowing(String link) {
        return app.mViewPager.findViewWithTag(link);
    }

    @Test
    public void tapOnGridImageOpensPagerThereAndSwipes() throws Exception {
        openPhoto(1);
        assertEquals(CurrentPage.SINGLE_VIEW, app.currentPage);
        assertEquals(View.VISIBLE, app.pageSingle.getVisibility());
        assertEquals(3, app.mViewPager.getAdapter().getCount());
        assertEquals(1, app.mViewPager.getCurrentItem());
        assertTrue(pageShowing(IMG + "i2.png?q=0").isShown());
        assertNotEquals(0, app.decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        app.mViewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pageShowing(IMG + "i3.png?q=0").isShown());
    }

    @Test
    public void tapOnPhotoHidesAndShowsTheFab() throws Exception {
        openPhoto(0);
        View photo = pageShowing(IMG + "i1.png?q=0");
        photo.performClick();
        assertTrue(app.fab.isOrWillBeHidden());
        photo.performClick();
        assertFalse(app.fab.isOrWillBeHidden());
    }

    @Test
    public void fabOpensAndClosesTheMiniButtons() throws Exception {
        openPhoto(0);
        app.fab.performClick();
        assertTrue(app.fab1.isClickable() && app.fab2.isClickable());
        assertEquals(app.fab_open, app.fab1.getAnimation());
        app.fab.performClick();
        assertFalse(app.fab1.isClickable() || app.fab2.isClickable());
        assertEquals(app.fab_close, app.fab1.getAnimation());
    }

    @Test
    public void downloadAsksForThePermissionThenFetchesTheShownPhoto() throws Exception {
        MainActivity activity = openPhoto(1);
        ShadowDownloadManager downloads = shadowOf(app.downloadManager);
        app.fab1.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, downloads.getRequestCount());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.fab1.performClick();
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(IMG + "i2.png?q=2", request.getUri().toString());
        assertTrue(request.getDestination().getPath().matches(".*/Download/IMG_\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void sourceDialogShowsTheShownPhotosSourceAndOpensIt() throws Exception {
        MainActivity activity = openPhoto(2);
        app.fab2.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Mai Photo", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(IMG + "i3.png", intent.getDataString());
    }

    @Test
    public void backWalksPhotoThenCollectionThenList() throws Exception {
        MainActivity activity = openPhoto(0);
        activity.onBackPressed();
        assertEquals(CurrentPage.MONTH_GROUP, app.currentPage);
        assertEquals(View.VISIBLE, app.pageGroup.getVisibility());
        assertEquals(View.INVISIBLE, app.pageSingle.getVisibility());
        activity.onBackPressed();
        assertEquals(CurrentPage.MAINT, app.currentPage);
        assertEquals(View.VISIBLE, app.pageMain.getVisibility());
        assertEquals(View.INVISIBLE, app.pageGroup.getVisibility());
    }
}
