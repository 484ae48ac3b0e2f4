// Stand-in for AndroidPicker's WheelView (picker library, not served): the platform NumberPicker as the wheel.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    private boolean cycleDisable;

    public WheelView(Context context) {
        super(context);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        setWrapSelectorWheel(!cycleDisable);
    }

    /** Shows the items (by toString) with the one at index selected; an empty list shows one blank row. */
    public void setItems(List<?> items, int index) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(index, labels.length - 1)));
        setWrapSelectorWheel(!cycleDisable);
    }

    /** The line style around the selected row. */
    public static class DividerConfig {
        /**
         * These values are stored but never read, so no divider follows them here, while the
         * library's wheel draws its divider lines with them.
         */
        private int color = 0xFF83CDE6;
        private int alpha = 100;
        private float ratio = 0.1f;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
