// Stand-in for AndroidPicker's WheelPicker popup (picker library, not served): a bottom dialog of wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * A dialog at the bottom of the screen: a top bar (cancel, title, submit), a line, and the wheel
 * columns the subclass makes. Submit dismisses and reports the pick. Heights are in dp, text sizes
 * in sp. The wheel text colour and size apply from Android 10 (NumberPicker's own setters); the
 * divider and shadow style is kept only.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private boolean cycleDisable;
    protected float[] columnWeights;
    private Dialog dialog;
    private boolean canceledOnTouchOutside = true;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 16;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int pressedTextColor = Color.GRAY;
    private int backgroundColor = Color.WHITE;
    private int textSize = 16;
    private int textColorFocus = Color.BLACK;
    /**
     * Stored but never read. The library's wheel paints unselected items in this colour, while
     * this stub sets only the focus colour.
     */
    private int textColorNormal = Color.GRAY;
    /**
     * Stored but never read. The library draws wheel labels in this colour; this stub never
     * applies it.
     */
    private int labelTextColor = Color.BLACK;
    private int dividerColor = 0xFF83CDE6;
    private float dividerRatio;
    private WheelView.DividerConfig dividerConfig;
    private int shadowColor;
    private int shadowAlpha;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheel columns, in order; hidden ones are GONE. */
    protected abstract List<WheelView> makeWheels();

    /** Called on submit, after the dialog is dismissed. */
    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean cancel) { canceledOnTouchOutside = cancel; }

    public void setCycleDisable(boolean cycleDisable) { this.cycleDisable = cycleDisable; }

    public void setTopBackgroundColor(int color) { topBackgroundColor = color; }

    public void setTopHeight(int dp) { topHeight = dp; }

    public void setTopLineColor(int color) { topLineColor = color; }

    public void setTopLineHeight(int dp) { topLineHeight = dp; }

    public void setTitleTextColor(int color) { titleTextColor = color; }

    public void setTitleTextSize(int sp) { titleTextSize = sp; }

    public void setCancelTextColor(int color) { cancelTextColor = color; }

    public void setCancelTextSize(int sp) { cancelTextSize = sp; }

    public void setSubmitTextColor(int color) { submitTextColor = color; }

    public void setSubmitTextSize(int sp) { submitTextSize = sp; }

    public void setPressedTextColor(int color) { pressedTextColor = color; }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public void setTextSize(int sp) { textSize = sp; }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setLabelTextColor(int color) { labelTextColor = color; }

    public void setDividerColor(int color) { dividerColor = color; }

    public void setDividerRatio(float ratio) { dividerRatio = ratio; }

    public void setDividerConfig(WheelView.DividerConfig config) { dividerConfig = config; }

    public void setShadowColor(int color, int alpha) {
        shadowColor = color;
        shadowAlpha = alpha;
    }

    public void show() {
        if (dialog == null) dialog = makeDialog();
        dialog.show();
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setCycleDisable(cycleDisable);
        // Below Android 10 the wheels keep the platform's text colour and size. The library's own
        // wheel applies both on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorFocus);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private Dialog makeDialog() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> d.dismiss());
        TextView title = barText("", titleTextColor, titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            d.dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topLineHeight)));

        LinearLayout wheels = new LinearLayout(activity);
        int column = 0;
        for (WheelView wheel : makeWheels()) {
            float weight = 1;
            if (wheel.getVisibility() != View.GONE && columnWeights != null && column < columnWeights.length) {
                weight = columnWeights[column++];
            }
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        d.setContentView(root);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barText(String text, int color, int sp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedTextColor, color}));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
