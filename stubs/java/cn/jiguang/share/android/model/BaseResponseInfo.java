// Stand-in for JiGuang JShare's cn.jiguang.share.android.model.BaseResponseInfo: base of the platform answers.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}
