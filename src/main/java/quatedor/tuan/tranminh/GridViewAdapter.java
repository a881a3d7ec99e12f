package quatedor.tuan.tranminh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The open collection's grid: one SquareImageView per image, showing its small picture.
 */
public class GridViewAdapter extends ArrayAdapter<Image> {
    private final Activity activity;
    private final int layoutResourceId;

    public GridViewAdapter(Activity activity, int layoutResourceId, ArrayList<Image> images) {
        super(activity, layoutResourceId, images);
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layoutResourceId, parent, false);
        }
        SquareImageView imageView = convertView.findViewById(R.id.grid_item_image);
        DownLoad.getInst().downloadImage(getItem(position).getLinkImage(0), imageView);
        return convertView;
    }
}
