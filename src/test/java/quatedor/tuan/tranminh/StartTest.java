package quatedor.tuan.tranminh;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsEachCollectionAsACard() throws Exception {
        TestApp.startLoaded();
        AppManager app = AppManager.getInst();
        TestApp.idleUntil(() -> app.recyclerViewMain1.getChildCount() == 3);
        String[] titles = {"Ao dai in spring", "Cute days", "After dark"};
        for (int i = 0; i < titles.length; i++) {
            TextView title = app.recyclerViewMain1.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
