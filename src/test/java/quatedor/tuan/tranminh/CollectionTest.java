package quatedor.tuan.tranminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static final String IMG = "https://127.0.0.1:18443/img/";
    private final AppManager app = AppManager.getInst();

    private List<String> shownLinks() {
        List<String> links = new ArrayList<>();
        for (Image image : app.imageList_2) {
            links.add(image.getLinkImage(0));
        }
        return links;
    }

    @Test
    public void tapOnCardShowsItsImagesInOrder() throws Exception {
        TestApp.startLoaded();
        TestApp.openCollection(0);
        assertEquals("Ao dai in spring", app.ab.getTitle().toString());
        assertEquals(View.VISIBLE, app.pageGroup.getVisibility());
        assertEquals(List.of(IMG + "i1.png?q=0", IMG + "i2.png?q=0", IMG + "i3.png?q=0"), shownLinks());
        TestApp.idleUntil(() -> app.mGridViewMain2.getChildCount() == 3
                && ((SquareImageView) app.mGridViewMain2.getChildAt(2)).getDrawable() != null);
        assertEquals(IMG + "i3.png?q=0", app.mGridViewMain2.getChildAt(2).getTag());
        View cell = app.mGridViewMain2.getChildAt(2);
        assertTrue(cell.getHeight() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
    }

    /** A new screen on the same process (as on rotation) opens collections in its own views. */
    @Test
    public void recreatedScreenOpensCardsInItsOwnViews() throws Exception {
        TestApp.startLoaded();
        MainActivity activity = TestApp.startLoaded();
        TestApp.openCollection(0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.firstMenu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondMenu).getVisibility());
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void drawerItemKeepsOnlyItsCategory() throws Exception {
        TestApp.startLoaded();
        TestApp.openCollection(1);
        Menu menu = app.navigationView.getMenu();
        menu.performIdentifierAction(R.id.nav_cute, 0);
        assertEquals(List.of(IMG + "i4.png?q=0", IMG + "i6.png?q=0"), shownLinks());
        menu.performIdentifierAction(R.id.nav_all, 0);
        assertEquals(3, app.imageList_2.size());
    }

    /** Back before a card has loaded, then another card: the category chosen there stays. */
    @Test
    public void categoryStaysAfterAnEarlierCardWasLeft() throws Exception {
        MainActivity activity = TestApp.startLoaded();
        TestApp.tapCard(0);
        activity.onBackPressed();
        TestApp.openCollection(1);
        app.navigationView.getMenu().performIdentifierAction(R.id.nav_cute, 0);
        long until = System.currentTimeMillis() + 200;
        TestApp.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(List.of(IMG + "i4.png?q=0", IMG + "i6.png?q=0"), shownLinks());
    }

    @Test
    public void adultItemsShowOnlyAfterTheChain() throws Exception {
        TestApp.startLoaded();
        TestApp.openCollection(2);
        Menu menu = app.navigationView.getMenu();
        assertFalse(menu.findItem(R.id.nav_sexy).isVisible());
        assertFalse(menu.findItem(R.id.nav_18).isVisible());

        Utils.write_file_internal("configVer05.txt", "x");
        TestApp.startLoaded();
        TestApp.openCollection(2);
        menu = app.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.nav_sexy).isVisible());
        menu.performIdentifierAction(R.id.nav_18, 0);
        assertEquals(List.of(IMG + "i8.png?q=0"), shownLinks());
    }
}
