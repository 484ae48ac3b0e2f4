// Stand-in for AndroidPicker's address entity base (picker library, not served): an area's code and name.
package cn.qqtheme.framework.entity;

/** Read with Gson from the app's assets/city.json: {"areaId": "...", "areaName": "..."}. */
public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() { return areaId; }

    public String getAreaName() { return areaName; }

    /** The name is what the wheels show. */
    @Override
    public String toString() { return areaName; }
}
