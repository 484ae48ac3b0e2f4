// Stand-in for ShareSDK's SinaWeibo platform (sharing service, not served): only its platform name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
