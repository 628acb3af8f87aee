/*
 * Static helper that holds one modal spinner dialog at a time. showDialog builds a fresh dialog
 * from the loading_dialog layout with a running animation and shows it. dismissDialog closes the
 * dialog shown last and clears the stored context. The dialog and context live in static fields,
 * so calls from every screen share one slot, and each show should be paired with a dismiss before
 * the next show. hidn manages a separate dialog field.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.utils.ToastUtil;

public class DialogLoadingUtil {
    /**
     * Set by showDialog and cleared by dismissDialog; null means no spinner is tracked.
     */
    public static Dialog loadingDialog;
    public static Dialog dialog;
    public static   boolean isFinish = false;
    public static  Context mContext;

    // 销毁对话框
    public static void hidn(){
        // Acts only when dialog is non-null and visible, then clears it; a hidden dialog stays in
        // the field.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            dialog.cancel();
            dialog=null;
        }
    }

    /**
     * The inflated root is used only to find dialog_view, and that inner LinearLayout becomes the
     * content at wrap_content size. The animation starts before the dialog is shown.
     */
    public static Dialog createLoadingDialog(Context context, boolean isFinish) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        // 显示动画的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.anim);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        Dialog loadingDialog = new Dialog(context,R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        // isFinish decides whether the back key may cancel the dialog; touching outside never
        // does.
        loadingDialog.setCancelable(isFinish);//是否允许取消对话框
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;
    }

    public static void showDialog(Context context,boolean isFinish){
         // A second call before dismissDialog replaces the stored reference, after which
         // dismissDialog can close only the newer dialog.
         loadingDialog = DialogLoadingUtil.createLoadingDialog(context,isFinish);
        loadingDialog.show();
    }
    public static void dismissDialog(){
        // Does nothing when no dialog is stored, so it can be called from both success and error
        // paths.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
            mContext = null;
        }
    }

    static private DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

            // On back key down, it closes dialog via hidn and finishes mContext if that is an
            // Activity. Returning false lets the dialog handle the key as well.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_BACK) {//监听返回键
                    try {
                        hidn();
                        if (mContext instanceof Activity){
                            ((Activity)mContext).finish();
                        }else {
                            ToastUtil.showToastApplication("isFinish 为true,则 context必须为Activity");
                        }
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    };

}
