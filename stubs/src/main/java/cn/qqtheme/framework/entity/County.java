// Stand-in for AndroidPicker's County entity (picker library, not served).
package cn.qqtheme.framework.entity;

/** JSON: {"areaId", "areaName"}. */
public class County extends Area {
}
