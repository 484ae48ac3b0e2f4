/*
 * Loads province, city and district data from the city.json asset off the main thread, then shows
 * a styled AddressPicker wheel dialog. The caller sets setCyclic, setLinkage and setListener, then
 * calls execute with up to three names to preselect. doInBackground stores those names and parses
 * the JSON, and onPostExecute hands the list to showPicker on the UI thread. An empty list goes to
 * the callback's onNoData instead of opening a picker.
 */
package com.z1539433181.jxe.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.z1539433181.jxe.R;
import com.z1539433181.jxe.utils.file.AssetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载省市区数据并显示地址选择器
 */
public class AddressPickerTask extends AsyncTask<String, String, ArrayList<Province>> {

    /**
     * Used on both threads: the worker reads the asset through it, and the UI thread uses it for
     * the dialog, the picker and colour lookups.
     */
    private Activity activity;
    private AddressPickerCallback listener;
    private LoadingDialog progressDialog;
    /**
     * Preselection names start empty. loadProvinces overwrites them from the execute arguments on
     * the worker thread, and showPicker reads them afterwards on the UI thread.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedDistrict = "";
    /**
     * cyclic is passed to setHideProvince and linkage to setHideCounty. Together the two flags
     * also choose the column weights in showPicker.
     */
    private boolean cyclic = false;
    private boolean linkage = true;

    public AddressPickerTask(Activity activity) {
        this.activity = activity;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    public void setListener(AddressPickerCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Created on the UI thread before loading starts, so showPicker can dismiss it once data
        // arrives.
        progressDialog = new LoadingDialog(activity, R.style.CustomProgressDialog);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        return loadProvinces(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Province> data) {
        showPicker(data);
    }


    /**
     * Runs on the worker thread. The argument count decides how many preselection fields are set:
     * one argument sets the province, two set province and city, three set all three. Zero
     * arguments, more than three, or a null array leave the empty defaults. Any exception while
     * reading or parsing is printed and an empty list is returned, which later leads to onNoData.
     */
    protected ArrayList<Province> loadProvinces(String... params) {
        if (params != null) {
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedDistrict = params[2];
                    break;
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        try {
            String json = AssetUtils.readAsset(activity, "city.json");
            // 通过Gson直接转换就可以
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<Province> type, so Gson
            // builds Province objects rather than plain maps.
            ArrayList<Province> provinceList = gson.fromJson(json, new TypeToken<List<Province>>() {
            }.getType());
            data = provinceList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 通过传入的ArrayList显示地址选择器
     * @param addressList 省市区列表
     */
    protected void showPicker(ArrayList<Province> addressList) {
        // The dialog is dismissed before the size check, so it closes on both the picker path and
        // the no-data path.
        progressDialog.dismiss();
        if (addressList.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, addressList);
            picker.setHideProvince(cyclic);
            picker.setHideCounty(linkage);
            picker.setCanceledOnTouchOutside(false);
            picker.setCycleDisable(false);
            picker.setTopBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            picker.setTopHeight(40);
            picker.setTopLineColor(ContextCompat.getColor(activity, R.color.colorAccent));
            picker.setTopLineHeight(1);
            picker.setTitleTextColor(ContextCompat.getColor(activity, R.color.secondary_text));
            picker.setTitleTextSize(16);
            picker.setCancelTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            picker.setCancelTextSize(16);
            picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            picker.setSubmitTextSize(16);
            picker.setLabelTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
            picker.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.secondary_text));
            WheelView.DividerConfig wheelStyle = new WheelView.DividerConfig();
            wheelStyle.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
            wheelStyle.setAlpha(140);
            wheelStyle.setRatio(0.125f);
            picker.setDividerConfig(wheelStyle);
            picker.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            picker.setDividerRatio(0.0f);
            picker.setShadowColor(Color.RED, 40);
            picker.setCycleDisable(true);
            picker.setTextSize(16);
            picker.setCanceledOnTouchOutside(true);
            // Two weights are given when linkage is set. Otherwise cyclic gives two weights in the
            // reverse order, and with neither flag there are three weights, e.g. linkage=false,
            // cyclic=false gives 0.8, 1.0, 1.0.
            if (linkage) {
                picker.setColumnWeight(0.8f, 1.0f);
            } else {
                if (cyclic) {
                    picker.setColumnWeight(1f, 0.8f);
                } else {
                    picker.setColumnWeight(0.8f, 1.0f, 1.0f);
                }
            }
            // The fallback names apply only to a null field. The fields start as "" and hold the
            // execute arguments, so a fallback is used only when a passed argument was null.
            picker.setSelectedItem(selectedProvince == null ? "江苏省" : selectedProvince,
                    selectedCity == null ? "徐州市" : selectedCity,
                    selectedDistrict == null ? "云龙区" : selectedDistrict);
            // The same callback object receives both the pick result here and onNoData in the else
            // branch.
            picker.setOnAddressPickListener(listener);
            picker.show();
        } else {
            // 监听回调
            listener.onNoData();
        }
    }

    /**
     * 选择地址监听回调
     */
    public interface AddressPickerCallback extends AddressPicker.OnAddressPickListener {
        /**
         * Called on the UI thread when the loaded list is empty, for example after city.json
         * failed to read or parse.
         */
        void onNoData();
    }

}
