// Stand-in for ShareSDK's WechatFavorite platform (sharing service, not served): only its platform name.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
