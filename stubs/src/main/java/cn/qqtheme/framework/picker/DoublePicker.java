// Stand-in for the app's two-column AndroidPicker DoublePicker (picker library, not served; generic, with replaceable second column).
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Two wheels of items (shown by toString). Turning a wheel reports the index and item; the second
 * column can be replaced while the dialog is open (e.g. after the first wheel turns). Submit
 * reports both selected indices.
 */
public class DoublePicker<T> extends WheelPicker {
    private final List<T> firstData;
    private List<T> secondData;
    private int firstIndex;
    private int secondIndex;
    private WheelView secondWheel;
    private OnWheelListener<T> onWheelListener;
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<T> firstData, List<T> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    /** Replaces the second column and selects selectedIndex in it. */
    public void setSecondData(List<T> data, int selectedIndex) {
        secondData = data;
        secondIndex = Math.max(0, Math.min(selectedIndex, data.size() - 1));
        if (secondWheel != null) secondWheel.setItems(data, secondIndex);
    }

    public void setOnWheelListener(OnWheelListener<T> listener) { onWheelListener = listener; }

    public void setOnPickListener(OnPickListener listener) { onPickListener = listener; }

    @Override
    protected List<WheelView> makeWheels() {
        WheelView firstWheel = newWheel();
        secondWheel = newWheel();
        firstWheel.setItems(firstData, firstIndex);
        secondWheel.setItems(secondData, secondIndex);
        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            firstIndex = newVal;
            if (onWheelListener != null && newVal < firstData.size()) {
                onWheelListener.onFirstWheeled(newVal, firstData.get(newVal));
            }
        });
        secondWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            secondIndex = newVal;
            if (onWheelListener != null) {
                onWheelListener.onSecondWheeled(newVal, newVal < secondData.size() ? secondData.get(newVal) : null);
            }
        });
        return Arrays.asList(firstWheel, secondWheel);
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) onPickListener.onPicked(firstIndex, secondIndex);
    }

    public interface OnWheelListener<T> {
        void onFirstWheeled(int index, T item);

        void onSecondWheeled(int index, T item);
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
