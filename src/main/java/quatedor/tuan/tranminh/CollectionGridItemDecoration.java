package quatedor.tuan.tranminh;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the collection cards: the large spacing on the sides and the small one between
 * the two columns.
 */
public class CollectionGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int largePadding;
    private final int smallPadding;

    public CollectionGridItemDecoration(int largePadding, int smallPadding) {
        this.largePadding = largePadding;
        this.smallPadding = smallPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean leftColumn = parent.getChildAdapterPosition(view) % 2 == 0;
        outRect.left = leftColumn ? largePadding : smallPadding;
        outRect.right = leftColumn ? smallPadding : largePadding;
        outRect.top = smallPadding;
        outRect.bottom = largePadding;
    }
}
