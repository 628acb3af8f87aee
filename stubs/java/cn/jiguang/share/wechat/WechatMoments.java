// Stand-in for JiGuang JShare's cn.jiguang.share.wechat.WechatMoments: the platform's name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
