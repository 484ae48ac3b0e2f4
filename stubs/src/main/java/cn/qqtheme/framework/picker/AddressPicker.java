// Stand-in for AndroidPicker's AddressPicker (picker library, not served): province / city / county wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Three linked wheels: turning the province wheel refills the cities, the city wheel the counties.
 * A hidden province column keeps the selected province; a hidden county column picks no county
 * (null).
 */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) { this.hideProvince = hideProvince; }

    public void setHideCounty(boolean hideCounty) { this.hideCounty = hideCounty; }

    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight) {
        columnWeights = new float[]{firstColumnWeight, secondColumnWeight};
    }

    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        columnWeights = new float[]{provinceWeight, cityWeight, countyWeight};
    }

    /** Selects by name; a name not found selects the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    @Override
    protected List<WheelView> makeWheels() {
        WheelView provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        provinceWheel.setItems(provinces, provinceIndex);
        cityWheel.setItems(cities(), cityIndex);
        countyWheel.setItems(counties(), countyIndex);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            provinceIndex = newVal;
            cityIndex = 0;
            countyIndex = 0;
            cityWheel.setItems(cities(), 0);
            countyWheel.setItems(counties(), 0);
        });
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityIndex = newVal;
            countyIndex = 0;
            countyWheel.setItems(counties(), 0);
        });
        countyWheel.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);
        return Arrays.asList(provinceWheel, cityWheel, countyWheel);
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinces.isEmpty()) return;
        List<City> cities = cities();
        List<County> counties = counties();
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex),
                cities.isEmpty() ? null : cities.get(cityIndex),
                hideCounty || counties.isEmpty() ? null : counties.get(countyIndex));
    }

    private List<City> cities() {
        return provinces.isEmpty() ? Collections.<City>emptyList() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? Collections.<County>emptyList() : cities.get(cityIndex).getCounties();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(name)) return i;
        }
        return 0;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
