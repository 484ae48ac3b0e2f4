// Stand-in for AndroidPicker's City entity (picker library, not served).
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** JSON: {"areaId", "areaName", "counties": [County, ...]}. */
public class City extends Area {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() { return counties; }
}
