/*
 * Holds, as one eager singleton, the views and state of the main activity's three stacked pages: a
 * two-column list of cards, a month grid of images and a single-photo pager. InitActivityMain must
 * run first. It binds contexts and views, decides whether two navigation menu items stay visible
 * and checks the network. It then starts a 10 ms timer whose tick, posted to the UI thread, moves
 * current_state from 0 (profile init, then link loading) to 1 (waiting for the download list) and
 * then stops. A card tap shows the grid, downloads that month's data and polls with a second timer
 * until the JSON arrives and the grid is filled. currentPage records which page is showing so
 * HandleBackPressed can step back one page, and the floating-button and system-bar methods serve
 * the pager.
 */
package quatedor.tuan.tranminh;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AppManager {
    /**
     * Created when the class is first loaded, so the first getInst call also runs the constructor
     * and its directory creation on external storage.
     */
    private static final AppManager ourInstance = new AppManager();

    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    /**
     * Page state read by HandleBackPressed: a card tap moves MAINT to MONTH_GROUP, a grid tap
     * moves MONTH_GROUP to SINGLE_VIEW, and back steps the reverse way.
     */
    public CurrentPage currentPage = CurrentPage.MAINT;
    /**
     * Cached page roots, looked up lazily; null means not yet found.
     */
    LinearLayout pageMain = null;
    DrawerLayout pageGroup = null;
    CoordinatorLayout pageSingle = null;

    private AppManager() {
        (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BeautyGirl/data/")).mkdirs();
        (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/")).mkdirs();
        // rootDir is the data directory made above, without its trailing slash; checkShow18 looks
        // for configVer05.txt there.
        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BeautyGirl/data";
    }

    public static AppManager getInst() {
        return ourInstance;
    }

    public View.OnClickListener onItemClickListener;
    public int screenWidth;
    public int screenHeight;

    //Activity main
    public Context applicationContext;
    public Context activityContext;
    public Activity mainActivity;
    public ActionBar ab;
    public RecyclerView recyclerViewMain1;
    public CollectionCardRecyclerViewAdapter mListAdapterMain1;
    public ArrayList<ListItem> itemArrayListMain;

    //Activity main_2
    public NavigationView navigationView = null;
    public SectionsPagerAdapter mSectionsPagerAdapter;
    public GridView mGridViewMain2 = null;
    public GridViewAdapter mGridAdapterMain2;
    public ArrayList<Image> imageList_2 = new ArrayList<>();
    public ProgressBar mainProgressBar;
    public boolean isFirstLoadSpinner = false;
    public DownloadManager downloadManager = null;
    public Boolean isFabOpen = false;
    public FloatingActionButton fab, fab1, fab2;
    public Animation rotate_forward, rotate_backward;
    public Animation fab_open, fab_close;
    public View decorView;
    public ViewPager mViewPager;
    public boolean isShow18 = false;
    public int chooseQuality =  0;
    /**
     * -1 is idle and matches no case in timer_tick_main. checkConnection sets 0 once a network is
     * found, the tick sets 1 after profile init, and the tick sets -1 again when the download list
     * is done.
     */
    public int current_state = -1;
    /**
     * Starts at 40000 and is replaced by the grid's image count each time a photo is opened.
     */
    public int length_page = 40000;
    /**
     * Guards checkShow18, so at most one config file is written per process.
     */
    public boolean isSaveConfig = false;

    public LinkedHashMap<String, String> listFileDownloaded = new LinkedHashMap<>();
    public LinkedHashMap<String, Bitmap> listImagesDownloaded = new LinkedHashMap<>();

    public Context context_main2;

    public ListItem listItem;

    public String rootDir;


    /**
     * Order matters: contexts must be stored before checkConnection and initViewItemMain use them,
     * and the progress bar found here is hidden later by the main tick once the profile is ready.
     */
    public void InitActivityMain(Context applicationContext_, Context activityContext_, Activity mainActivity_) {
        applicationContext = applicationContext_;
        activityContext = activityContext_;
        mainActivity = mainActivity_;
        // Pages kept from an earlier activity are dropped, so this one's are looked up and hidden.
        pageMain = null;
        pageGroup = null;
        pageSingle = null;
        mGridViewMain2 = null;

        mainProgressBar = mainActivity.findViewById(R.id.progressBar);
        mainProgressBar.setVisibility(View.VISIBLE);

        // Check show items 18+
        checkShow18();

        //Check network
        checkConnection();

        initViewItemMain();

        // Fires at once and every 10 ms after. Each tick only posts timer_tick_main to the UI
        // thread, where the views it touches must be changed.
        mainTimer = new Timer();
        mainTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethodMain();
            }
        }, 0, 10);
    }

    /**
     * isShow18 is set only when configVer05.txt is found internally or under rootDir. Otherwise,
     * once per process, the file one above the highest of configVer01 to configVer04 present is
     * written with a random UUID. With configVer01 and configVer02 present it writes configVer03,
     * and with none present it writes configVer01. Nothing is written if isFileExistInternal
     * already finds configVer05.
     */
    private void checkShow18() {
        if (Utils.isFileExist_internal("configVer05.txt") || Utils.isFileExist_external(AppManager.getInst().rootDir, "configVer05.txt")) {
            isShow18 = true;
        } else {
            if (!isSaveConfig) {
                if (!Utils.isFileExistInternal("configVer05.txt")) {
                    if (Utils.isFileExistInternal("configVer04.txt")) {
                        Utils.write_file_internal("configVer05.txt", StringUtils.RandomUUID());
                    } else if (Utils.isFileExistInternal("configVer03.txt")) {
                        Utils.write_file_internal("configVer04.txt", StringUtils.RandomUUID());
                    } else if (Utils.isFileExistInternal("configVer02.txt")) {
                        Utils.write_file_internal("configVer03.txt", StringUtils.RandomUUID());
                    } else if (Utils.isFileExistInternal("configVer01.txt")) {
                        Utils.write_file_internal("configVer02.txt", StringUtils.RandomUUID());
                    } else {
                        Utils.write_file_internal("configVer01.txt", StringUtils.RandomUUID());
                    }
                }

                isSaveConfig = true;
            }
        }
    }

    /**
     * Always reports the press as handled. On the main page it sends the task back and then kills
     * the process. From the grid or pager it swaps visibility to the previous page, which needs
     * pageGroup and pageSingle set by initViewItemMain.
     */
    public boolean HandleBackPressed() {
        if (currentPage == CurrentPage.MAINT) {
            mainActivity.moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
        } else if (currentPage == CurrentPage.MONTH_GROUP) {
            pageGroup.setVisibility(View.INVISIBLE);
            pageMain.setVisibility(View.VISIBLE);
            currentPage = CurrentPage.MAINT;
        } else if (currentPage == CurrentPage.SINGLE_VIEW) {
            pageSingle.setVisibility(View.INVISIBLE);
            pageGroup.setVisibility(View.VISIBLE);
            currentPage = CurrentPage.MONTH_GROUP;
        }
        return true;
    }

    /**
     * The dialog can't be dismissed by touching outside. Yes runs the check again and may show a
     * fresh dialog; No ends the process the same way as back on the main page.
     */
    private void checkConnection() {
        if (Utils.isNetworkAvailable(applicationContext)) {
            getInst().current_state = 0;
        } else {
            new MaterialAlertDialogBuilder(activityContext)
                    .setTitle("No network connection available.")
                    .setMessage("Click yes to retry, No to exit!")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            checkConnection();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mainActivity.moveTaskToBack(true);
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds a two-column grid. The group and single pages are looked up once per activity and
     * start hidden.
     * Each call adds another touch listener and another item decoration to the recycler view.
     */
    public void initViewItemMain() {
        getInst().recyclerViewMain1 = mainActivity.findViewById(R.id.recycler_view);
        getInst().recyclerViewMain1.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(applicationContext, 2, RecyclerView.VERTICAL, false);
        getInst().recyclerViewMain1.setLayoutManager(mLayoutManager);

        // A new list and adapter per call, so cards from an earlier activity are not kept.
        getInst().itemArrayListMain = new ArrayList<>();
        getInst().mListAdapterMain1 = new CollectionCardRecyclerViewAdapter(getInst().itemArrayListMain);
        getInst().recyclerViewMain1.setAdapter(getInst().mListAdapterMain1);

        if (pageMain == null) {
            pageMain = mainActivity.findViewById(R.id.firstMenu);
        }

        if (pageGroup == null) {
            pageGroup = mainActivity.findViewById(R.id.secondMenu);
            pageGroup.setVisibility(View.INVISIBLE);
        }

        if (pageSingle == null) {
            pageSingle = mainActivity.findViewById(R.id.singleViewPhoto);
            pageSingle.setVisibility(View.INVISIBLE);
        }

        // Tap handler for cards. Its steps run in order: switch to the grid page, reset the grid
        // to an empty list, take the tapped card as listItem, start its download, then start the
        // poll timer. The timer reads listItem, so it must start after listItem is set.
        getInst().recyclerViewMain1.addOnItemTouchListener(new CollectionCardRecyclerViewAdapter.RecyclerTouchListener(applicationContext, getInst().recyclerViewMain1, new CollectionCardRecyclerViewAdapter.ClickListener() {
                            @Override
                            public void onClick(View view, final int position) {
                                if (pageGroup == null) {
                                    pageGroup = mainActivity.findViewById(R.id.secondMenu);
                                }

                                pageMain.setVisibility(View.INVISIBLE);
                                pageGroup.setVisibility(View.VISIBLE);
                                currentPage = CurrentPage.MONTH_GROUP;

                                mainProgressBar.setVisibility(View.VISIBLE);

                                // hideItem reads navigationView, which this class never assigns,
                                // so it has to be set before a card is tapped while isShow18 is
                                // false.
                                if (!getInst().isShow18) {
                                    hideItem();
                                }

                                if (getInst().mGridViewMain2 == null) {
                                    getInst().mGridViewMain2 = mainActivity.findViewById(R.id.gridView);
                                }

                                // Cleared before the new adapter is attached so the previous
                                // month's images don't appear while the new data downloads.
                                getInst().imageList_2.clear();
                                getInst().mGridAdapterMain2 = new GridViewAdapter(mainActivity,
                                        R.layout.image_grid_item, getInst().imageList_2);
                                getInst().mGridViewMain2.setAdapter(getInst().mGridAdapterMain2);

                                listItem = getInst().itemArrayListMain.get(position);
                                if (ab != null) {
                                    ab.setTitle(listItem.getTitle());
                                }

                                ProfileHandle.inst().setFirstLoad(listItem.getFilename(), true);

                                // Downloads the month's entry from the profile's map keyed by the
                                // card's file name; Timer_Tick later checks completion by that
                                // same name.
                                DownLoad.getInst().download(ProfileHandle.inst().getProfile().getAllImagesMonth().get(listItem.getFilename()));

                                // Polls the download every 10 ms on the UI thread until Timer_Tick
                                // cancels it. A timer left from an earlier card is cancelled first.
                                if (myTimer != null) {
                                    myTimer.cancel();
                                }
                                myTimer = new Timer();
                                myTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        TimerMethod();
                                    }
                                }, 0, 10);

                                // Set again on every card tap, replacing the listener from the
                                // previous tap.
                                getInst().mGridViewMain2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Snapshot of the grid size at tap time; images added
                                        // later don't update it.
                                        getInst().length_page = getInst().imageList_2.size();

                                        pageSingle.setVisibility(View.VISIBLE);
                                        pageGroup.setVisibility(View.INVISIBLE);
                                        currentPage = CurrentPage.SINGLE_VIEW;

                                        mViewPager = mainActivity.findViewById(R.id.container);
                                        mViewPager.setPageTransformer(true, new DepthPageTransformer());
                                        // mSectionsPagerAdapter is not built in this class; the
                                        // pager gets whatever the field holds, and the grid
                                        // position is used as the page index.
                                        mViewPager.setAdapter(mSectionsPagerAdapter);
                                        mViewPager.setCurrentItem(position, true);

                                        HideSystemUI();
                                        getInst().ShowFab();

                                        // A counted call: with fresh counters and an ad loaded
                                        // each time, the fifth photo opening plays it, and the
                                        // next comes after six more.
                                        AdsManager.PlayVideoAds(false);
                                    }
                                });
                            }

                            @Override
                            public void onLongClick(View view, int position) {

                            }
                        })
        );

        final int spacing = mainActivity.getResources()
                .getDimensionPixelSize(R.dimen.shr_product_grid_spacing);
        final int spacingSmall = mainActivity.getResources()
                .getDimensionPixelSize(R.dimen.shr_product_grid_spacing_small);

        getInst().recyclerViewMain1.addItemDecoration(new CollectionGridItemDecoration(spacing, spacingSmall));
    }

    /**
     * Hides two navigation menu items; called on each card tap while isShow18 is false.
     */
    private void hideItem() {
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_sexy).setVisible(false);
        menu.findItem(R.id.nav_18).setVisible(false);
    }

    /**
     * Only the latest card's timer is held here, and Timer_Tick cancels through this field.
     */
    private Timer myTimer;
    /**
     * Runs on the UI thread. Until the download for listItem reports done, each tick does nothing.
     * Once it is done, the tick stores the JSON in the profile, writes it to an internal file
     * named after the card, builds the grid with the filter "all", hides the spinner and stops the
     * timer.
     */
    private final Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (DownLoad.getInst().Check(listItem.getFilename())) {
                String Json = DownLoad.getInst().Get(ProfileHandle.inst().getProfile().getImagesMonth(listItem.getFilename()).getSaveName());
                ProfileHandle.inst().getProfile().setAllImagesMonthData(listItem.getFilename(), Json);

                Utils.write_file_internal(listItem.getFilename(), Json);

                ProfileHandle.inst().GetGridData(listItem.getFilename(), "all");
                mainProgressBar.setVisibility(View.GONE);
                myTimer.cancel();
            }
        }
    };

    /**
     * Called on the timer's own thread, so it only hands the tick to the UI thread.
     */
    private void TimerMethod() {
        mainActivity.runOnUiThread(Timer_Tick);
    }

    private Timer mainTimer;
    /**
     * Two-step start-up driven by current_state; each step is retried on every tick until its
     * condition holds.
     */
    private final Runnable timer_tick_main = new Runnable() {
        public void run() {
            switch (AppManager.getInst().current_state) {
                case 0:
                    if (ProfileHandle.inst().Init()) {
                        if (mainProgressBar.getVisibility() == View.VISIBLE) {
                            mainProgressBar.setVisibility(View.GONE);
                        }

                        // LoadAllLink runs once, on the tick that first finds the profile ready,
                        // because the state moves to 1 right after.
                        ProfileHandle.inst().LoadAllLink();

                        //State to get main configuration
                        AppManager.getInst().current_state = 1;
                    }
                    break;
                case 1:
                    // Last step: when the download list is done the state goes to -1 and the timer
                    // stops, so nothing runs again until InitActivityMain starts a new timer.
                    if (DownLoad.getInst().CheckDownloadList()) {

                        AppManager.getInst().current_state = -1;
                        mainTimer.cancel();
                    }
                    break;
            }
        }
    };

    private void TimerMethodMain() {
        mainActivity.runOnUiThread(timer_tick_main);
    }

    /**
     * Returns true only if storage write permission is already granted. Otherwise both branches
     * send the same request and return false, so the caller stops and the user has to trigger the
     * action again after granting.
     */
    private boolean RequestPermission() {
        if (ContextCompat.checkSelfPermission(applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);

            } else {
                // No explanation needed; request the permission
                ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
            }
            return false;
        } else {
            return true;
        }
    }

    public void download_image() {
        if (!RequestPermission()) return;

        // Uses the pager's current page as an index into imageList_2, so mViewPager must already
        // be set by opening a photo.
        downloadImg(getInst().imageList_2.get(mViewPager.getCurrentItem()).getLinkImage(2));
        getInst().mainProgressBar.setVisibility(View.VISIBLE);
    }

    private void downloadImg(String link) {
        // Get file download url
        Uri DownloadUri = Uri.parse(link);

        // Instantiate download request object
        // Pass file uri object to it
        DownloadManager.Request Request = new DownloadManager.Request(DownloadUri);

        // File download network type
        // Can be mobile data or wifi
        Request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        // Set download notification title
        Request.setTitle("Download Image");

        // Set download notification description text
        Request.setDescription("Download image to device");

        // Allow scan media file by media scanner
        // After download complete
        Request.allowScanningByMediaScanner();

        // Config download notification visibility - Visible during and after the download
        Request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Saved under the public Downloads directory with a name from Utils.genNameDownload;
        // downloadManager starts null and must be set before this runs.
        Request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Utils.genNameDownload());

        downloadManager.enqueue(Request);
    }

    /**
     * Shows the current photo's source name. Open looks the current page up again when tapped and
     * opens its link in a viewer chosen by the system.
     */
    public void ShowPhotoInfo() {
        new MaterialAlertDialogBuilder(activityContext)
                .setTitle("Source")
                .setMessage(getInst().imageList_2.get(mViewPager.getCurrentItem()).getInfo().getName())
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getInst().imageList_2.get(mViewPager.getCurrentItem()).getInfo().getLink()));
                        mainActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                })
                .show();
    }

    /**
     * Toggles the main button together with the system bars. Showing it brings the bars back;
     * hiding it enters immersive mode and also closes the two sub-buttons if they are open, so
     * they don't stay clickable.
     */
    public void ShowHideFab() {
        if (fab.isOrWillBeHidden()) {
            fab.show();
            ShowSystemUI();
        } else {
            fab.hide();
            HideSystemUI();

            if (isFabOpen) {
                fab.startAnimation(rotate_backward);
                fab1.startAnimation(fab_close);
                fab2.startAnimation(fab_close);
                fab1.setClickable(false);
                fab2.setClickable(false);
                isFabOpen = false;
            }
        }
    }

    /**
     * Only ever shows the button; used when a photo is opened.
     */
    public void ShowFab() {
        if (fab.isOrWillBeHidden()) {
            fab.show();
        }
    }

    /**
     * Same closing steps as animateFAB's closed branch, but does nothing when already closed.
     */
    public void close_all_fab() {
        if (isFabOpen) {
            fab.startAnimation(rotate_backward);
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);
            fab1.setClickable(false);
            fab2.setClickable(false);
            isFabOpen = false;
        }
    }

    /**
     * Flips isFabOpen: opening rotates the main button forward and makes the two sub-buttons
     * clickable, and closing reverses both.
     */
    public void animateFAB() {

        if (isFabOpen) {

            fab.startAnimation(rotate_backward);
            fab1.startAnimation(fab_close);
            fab2.startAnimation(fab_close);
            fab1.setClickable(false);
            fab2.setClickable(false);
            isFabOpen = false;
            LogUtils.Debug("AnimateFAB", "close");

        } else {

            fab.startAnimation(rotate_forward);
            fab1.startAnimation(fab_open);
            fab2.startAnimation(fab_open);
            fab1.setClickable(true);
            fab2.setClickable(true);
            isFabOpen = true;
            LogUtils.Debug("AnimateFAB", "open");

        }
    }

    /**
     * Public entry points to the private system-bar methods; both need decorView to be set first.
     */
    public void HideSystemUI() {
        hideSystemUI();
    }

    public void ShowSystemUI() {
        showSystemUI();
    }

    private void hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private void showSystemUI() {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
