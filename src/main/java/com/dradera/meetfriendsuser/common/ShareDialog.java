/*
 * Bottom-anchored share sheet that posts a web-page link to a chosen platform through
 * JShareInterface, or copies the link to the clipboard. The constructor fills one ShareParams with
 * URL, title and text, and onCreate inflates the layout, binds the views and pins the window
 * full-width to the bottom. A platform click goes to dowlodImg, which shares at once when there is
 * no image URL. Otherwise it downloads and re-encodes the image on a new thread, attaches the file
 * path and then shares. Results reach mPlatActionListener, which dismisses on success or cancel
 * and forwards a status string to handler, which hides the loading dialog and logs it.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.utils.FileUtil;
import com.dradera.meetfriendsuser.utils.LogUtil;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ShareDialog extends Dialog {
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.circle_friend_tv)
    TextView circleFriendTv;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.qq_zone_tv)
    TextView qqZoneTv;
    @BindView(R.id.link_tv)
    TextView linkTv;
    @BindView(R.id.share_cancle_tv)
    TextView shareCancleTv;

    /**
     * One instance is reused for every click, so an image path set by an earlier share stays set
     * for later ones.
     */
    private ShareParams shareParams = new ShareParams();

    private Context context;
    private String url;
    private String title;
    private String detail;
    private String imageUrl;


    /**
     * imageUrl may be null or empty to share without an image, and detail becomes the share text.
     */
    public ShareDialog(Context context, int themeResId, String url, String title,String detail,String imageUrl) {
        super(context, themeResId);
        this.context = context;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.detail = detail;
        // web page share type
        shareParams.setShareType(3);
        shareParams.setUrl(url);
        shareParams.setText(detail);
        shareParams.setTitle(title);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // The window attributes are changed after the content is set, so they apply to the dialog
        // as shown.
        Window win = this.getWindow();
        //设置弹出的位置
        win.setGravity(Gravity.BOTTOM);
        //设置宽度充满父容器
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置距离底部的距离=0即底部无缝隙
        lp.y = 0;
        win.setAttributes(lp);

    }


    /**
     * Each platform button passes that platform's name constant to dowlodImg, and the dialog stays
     * open until the listener reports completion or cancel.
     */
    @OnClick({R.id.wx_tv, R.id.circle_friend_tv, R.id.qq_tv, R.id.qq_zone_tv, R.id.share_cancle_tv, R.id.link_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_tv:
                dowlodImg(Wechat.Name);
                break;
            case R.id.circle_friend_tv:

                dowlodImg(WechatMoments.Name);
                break;
            case R.id.qq_tv:

                dowlodImg(QQ.Name);
                break;
            case R.id.qq_zone_tv:

                dowlodImg(QZone.Name);
                break;
            case R.id.link_tv:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The link is stored as a raw URI under the given label, and the dialog closes
                // right after the copy.
                ClipData clip = ClipData.newRawUri("链接", Uri.parse(url));
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToastApplication("已复制到剪切板");
                dismiss();
                break;
            case R.id.share_cancle_tv:

                dismiss();
                break;
        }
    }


    /**
     * With an empty imageUrl the share runs on the calling thread. Otherwise it runs on a new
     * worker thread, so the share call and its callbacks may start off the main thread.
     */
    public void dowlodImg(String platform) {
        if (TextUtils.isEmpty(imageUrl)) {
            JShareInterface.share(platform, shareParams, mPlatActionListener);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap image = null;
                        if(!TextUtils.isEmpty(imageUrl)){
                            URL url = new URL(imageUrl);
                            // This network read happens on the worker thread. decodeStream returns
                            // null for bytes that are not an image, and the compress check below
                            // handles that case.
                            InputStream inputStream = url.openConnection().getInputStream();
                            image = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                        }else {
                            image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                        }

                        // createNewFile runs only when the returned file does not yet exist, and
                        // the FileOutputStream then overwrites any old content.
                        File file = FileUtil.createImageFile();
                        if (!file.exists()) { //文件不存在就创建一个文件
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Quality is 70 on a 0 to 100 scale. If the image could not be decoded or
                        // compress returns false, no image path is set and the share goes out
                        // without the new image.
                        if (image != null && image.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream)) {
                            shareParams.setImagePath(file.getPath());
                        }
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // An IOException from the download or the write is only printed, and the
                        // share below still goes out with whatever image path shareParams already
                        // holds.
                        e.printStackTrace();
                    }
                    // Reached after both success and failure of the image step.
                    JShareInterface.share(platform, shareParams,mPlatActionListener);
                }
            }).start();
        }

    }

    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The loading dialog is hidden here and again in handler, while onError leaves the
            // share sheet open so another platform can be tried.
            DialogLoadingUtil.hidn();
            if(handler!=null) {
                dismiss();
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            if(handler!=null) {
                Message message = handler.obtainMessage();
                // For example, a throwable with message "timeout" and i1 = 5 gives
                // "分享失败:timeout---5", and a null throwable gives "分享失败:---5".
                message.obj = "分享失败:" + (throwable != null ? throwable.getMessage() : "") + "---" + i1;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if(handler!=null) {
                dismiss();
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    /**
     * A Handler built without a Looper attaches to the looper of the thread that constructs the
     * dialog, so messages sent from the worker thread are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every result, including errors, so the loading dialog is always hidden once
            // a status arrives.
            DialogLoadingUtil.hidn();
            String toastMsg = (String) msg.obj;
            LogUtil.d("toastMsg:"+toastMsg);
        }
    };

}
