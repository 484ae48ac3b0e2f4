// Stand-in for SlideView (slide-to-confirm widget, not served): a track with a text and a button to drag to its end.
package ng.max.slideview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Dragging the button (at the start of the track) to the end calls the slide-complete listener;
 * released earlier, it goes back. A tap elsewhere on the track is an ordinary click.
 */
public class SlideView extends FrameLayout {
    private final TextView text;
    private final ImageView button;
    private final GradientDrawable slideBackground = new GradientDrawable();
    private final GradientDrawable buttonBackground = new GradientDrawable();
    private OnSlideCompleteListener listener;
    private float downX;

    public SlideView(Context context, AttributeSet attrs) {
        // The attributes are only passed to super, so the SlideView library's own layout
        // attributes (slide text, colours, button image) are not read here, and those values come
        // only from the setters.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        slideBackground.setCornerRadius(100 * density);
        buttonBackground.setShape(GradientDrawable.OVAL);
        setBackground(slideBackground);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        button = new ImageView(context);
        button.setBackground(buttonBackground);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = Math.round(48 * density);
        addView(button, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        button.setOnTouchListener((v, event) -> onButtonTouch(event));
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    public void setSlideBackgroundColor(int color) {
        slideBackground.setColor(color);
    }

    public void setButtonBackgroundColor(int color) {
        buttonBackground.setColor(color);
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
    }

    public void setTextColor(ColorStateList colors) {
        text.setTextColor(colors);
    }

    public void setButtonImage(Drawable image) {
        button.setImageDrawable(image);
    }

    private boolean onButtonTouch(MotionEvent event) {
        float end = getWidth() - getPaddingLeft() - getPaddingRight() - button.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                button.setTranslationX(Math.max(0, Math.min(end, event.getRawX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
                boolean complete = end > 0 && event.getRawX() - downX >= end;
                button.animate().translationX(0).start();
                if (complete && listener != null) listener.onSlideComplete(this);
                return true;
            case MotionEvent.ACTION_CANCEL:
                button.animate().translationX(0).start();
                return true;
            default:
                return false;
        }
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView slideView);
    }
}
