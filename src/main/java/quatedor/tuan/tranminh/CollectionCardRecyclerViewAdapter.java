package quatedor.tuan.tranminh;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The collection cards (list_row): each shows its collection's picture and title.
 */
public class CollectionCardRecyclerViewAdapter extends RecyclerView.Adapter<CollectionCardRecyclerViewAdapter.CardViewHolder> {
    private final ArrayList<ListItem> itemList;

    public CollectionCardRecyclerViewAdapter(ArrayList<ListItem> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ListItem item = itemList.get(position);
        holder.title.setText(item.getTitle());
        DownLoad.getInst().downloadImage(item.getPicture(), holder.image);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        CardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.list_image);
            title = itemView.findViewById(R.id.title);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a tap on the recycler view into a ClickListener call with the position of the card
     * under the finger.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
