// Stand-in for JiGuang JShare's cn.jiguang.share.qqmodel.QQ: the platform's name.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
