package quatedor.tuan.tranminh;

import android.app.DownloadManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * The start: hands AppManager the views and services of activity_main, starts the ads, and runs
 * AppManager.InitActivityMain.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final AppManager app = AppManager.getInst();
        app.ab = getSupportActionBar();
        app.navigationView = findViewById(R.id.nav_view);
        app.navigationView.setNavigationItemSelectedListener(this);
        app.decorView = getWindow().getDecorView();
        app.downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        app.mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        app.fab_open = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        app.fab_close = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        app.rotate_forward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        app.rotate_backward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
        app.fab = findViewById(R.id.fab);
        app.fab1 = findViewById(R.id.fab1);
        app.fab2 = findViewById(R.id.fab2);
        app.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.animateFAB();
            }
        });
        app.fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.download_image();
            }
        });
        app.fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                app.ShowPhotoInfo();
            }
        });

        Vungle.init("YOUR_APP_ID", getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                AdsManager.LoadVideoAds();
                AdsManager.InitBannerAds(findViewById(R.id.bannerContainer));
            }

            @Override
            public void onError(VungleException exception) {
                LogUtils.Error("Vungle", "init: " + exception.getMessage());
            }
        });

        app.InitActivityMain(getApplicationContext(), this, this);
    }

    /**
     * Each drawer item's title is its category.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        ProfileHandle.inst().GetGridData(AppManager.getInst().listItem.getFilename(), item.getTitle().toString());
        ((DrawerLayout) findViewById(R.id.secondMenu)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        AppManager.getInst().HandleBackPressed();
    }
}
