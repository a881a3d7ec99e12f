/*
 * An ImageView that sizes itself as a square. onMeasure finds the width it wants, resolves it
 * against the parent's width spec through measureDimension, and uses that result for both width
 * and height, so the height spec is ignored.
 */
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

        // The width is measured with the suggested minimum plus the side padding as the desired
        // size, and the view takes it on both axes, so it is square.
        int suggestedMinimumWidth = getSuggestedMinimumWidth();

        int width = suggestedMinimumWidth + getPaddingLeft() + getPaddingRight();

        int measureWidth = measureDimension(width, measureSpecWidth);

        setMeasuredDimension(measureWidth, measureWidth);
    }

    /**
     * Resolves a desired size against a spec: EXACTLY takes the spec size, AT_MOST caps the
     * desired size at it, and any other mode keeps the desired size. For example, desired 120
     * under AT_MOST 100 gives 100 and logs the too-small warning.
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
        if (result < desiredSize){
            LogUtils.Error("ChartView", "The view is too small, the content might get cut");
        }

        return result;
    }
}
