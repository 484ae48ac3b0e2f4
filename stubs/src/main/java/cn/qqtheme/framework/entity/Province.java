// Stand-in for AndroidPicker's Province entity (picker library, not served).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** JSON: {"areaId", "areaName", "cities": [City, ...]}. */
public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() { return cities; }
}
