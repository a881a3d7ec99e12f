package quatedor.tuan.tranminh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int measureSpecWidth, int measureSpecHeight) {

        // Each axis is measured separately, with the suggested minimum plus that axis's padding as
        // the desired size; the view then takes the measured width on both axes, so it is square.
        int suggestedMinimumWidth = getSuggestedMinimumWidth();
        int suggestedMinimumHeight = getSuggestedMinimumHeight();

        int width = suggestedMinimumWidth + getPaddingLeft() + getPaddingRight();
        int height = suggestedMinimumHeight + getPaddingTop() + getPaddingBottom();

        int measureWidth = measureDimension(width, measureSpecWidth);
        int measuredHeight = measureDimension(height, measureSpecHeight);

        setMeasuredDimension(measureWidth, measureWidth);
    }

    /**
     * EXACTLY uses the spec size, AT_MOST caps the desired size at it, and UNSPECIFIED keeps the
     * desired size. For example, desired 120 with AT_MOST 100 gives 100.
     */
    private int measureDimension(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int specMode = View.MeasureSpec.getMode(measureSpec);

        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(desiredSize, specSize);
        }
        // This only logs; the smaller size is still returned.
        if (result < desiredSize){
            LogUtils.Error("ChartView", "The view is too small, the content might get cut");
        }

        return result;
    }
}
