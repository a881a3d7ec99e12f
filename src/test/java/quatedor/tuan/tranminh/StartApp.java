package quatedor.tuan.tranminh;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test): starts MainActivity on the data stand-in and prints the
 * titles of the collection cards that the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApp.startLoaded();
        AppManager app = AppManager.getInst();
        TestApp.idleUntil(() -> app.recyclerViewMain1.getChildCount() == app.itemArrayListMain.size());
        for (int i = 0; i < app.recyclerViewMain1.getChildCount(); i++) {
            TextView title = app.recyclerViewMain1.getChildAt(i).findViewById(R.id.title);
            System.out.println(title.getText());
        }
    }
}
