// Stand-in for ShareSDK's QZone platform (sharing service, not served): only its platform name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
