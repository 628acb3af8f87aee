/*
 * Shows a two-button confirm dialog built from the dialog_confirm_yes_no layout and reports the
 * chosen button to a callback. All state is static, so only one dialog is tracked at a time. The
 * show methods store the dialog, its context and the finish flag, and hidn and the back-key
 * listener read and clear them. showAgreeConfirm does nothing while a dialog is still referenced,
 * whereas showConfirm replaces the reference.
 */
package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dradera.meetfriendsuser.R;

/**
 * dialog确认取消
 */
public class DialogConfirmUtil {

    /**
     * The one dialog currently tracked; it is null after hidn has closed it.
     */
    private static Dialog dialog;
    /**
     * Kept so the back-key listener can finish the Activity that opened the dialog.
     */
    private static Context mContext;
    /**
     * When true, pressing back also finishes mContext if it is an Activity.
     */
    private static boolean isFinish;

    /**
     * onSuccess receives "确定" from the confirm button, and onFail receives "取消" from the cancel
     * button.
     */
    public interface OnConfirmCallback {
        void onFail(String message);
        void onSuccess(String message);
    }

    public static void showConfirm(Context context, String title, DialogConfirmUtil.OnConfirmCallback callback) {
        showConfirm(context, title, "", "", "", false, callback);
    }

    public static void showConfirm(Context context, String title, String message,DialogConfirmUtil.OnConfirmCallback callback) {
        showConfirm(context, title, message, "", "", false, callback);
    }

    /**
     * Empty or null leftText and rightText keep the button labels from the layout, and a null
     * title or message shows as blank.
     */
    public static void showConfirm(Context context, String title, String message, String leftText, String rightText, boolean isFinish, DialogConfirmUtil.OnConfirmCallback callback) {
        DialogConfirmUtil.mContext = context;
        DialogConfirmUtil.isFinish = isFinish;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_yes_no, null);
        TextView tvTitle = view.findViewById(R.id.dialog_yes_no_title);
        TextView tvMessage = view.findViewById(R.id.dialog_yes_no_message);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_btn);
        if (!TextUtils.isEmpty(leftText)) {
            tvConfirm.setText(leftText);
        }
        TextView tvCancel = view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(rightText)) {
            tvCancel.setText(rightText);
        }

        tvTitle.setText(title == null ? "" : title);
        tvMessage.setText(message == null ? "" : message);

        // Each button reports to the callback first and then hides the dialog through hidn, which
        // clears the static fields.
        tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSuccess("确定");
            }
            DialogConfirmUtil.hidn();
        });
        tvCancel.setOnClickListener(v->{
            if (callback != null) {
                callback.onFail("取消");
            }
            DialogConfirmUtil.hidn();
        });

        // The dialog is shown first and then given the inflated view as its content. Touches
        // outside it do not close it, so it closes only through the buttons or the back key.
        dialog = new AlertDialog.Builder(context, R.style.TranslucentNoBar).show();
        dialog.setOnKeyListener(keyListener);
        dialog.setCanceledOnTouchOutside(false);//点击外部不可关闭
        dialog.setContentView(view);
    }
    public static void showAgreeConfirm(Context context, String title, String message, String leftText, String rightText, boolean isFinish, DialogConfirmUtil.OnConfirmCallback callback) {
        // Returns without showing anything while another dialog is still referenced.
        if(dialog != null){
            return;
        }
        DialogConfirmUtil.mContext = context;
        DialogConfirmUtil.isFinish = isFinish;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_yes_no, null);
        TextView tvTitle = view.findViewById(R.id.dialog_yes_no_title);
        TextView tvMessage = view.findViewById(R.id.dialog_yes_no_message);
        tvMessage.setGravity(Gravity.LEFT);
        // The message text comes from the agree_str resource rather than a parameter and is
        // left-aligned. AgreeSpanClickUtil then makes parts of it clickable.
        tvMessage.setText(context.getResources().getString(R.string.agree_str));
        AgreeSpanClickUtil.setClickTextViews(context, context.getResources().getString(R.string.agree_str),tvMessage);

        TextView tvConfirm = view.findViewById(R.id.dialog_confirm_btn);
        if (!TextUtils.isEmpty(leftText)) {
            tvConfirm.setText(leftText);
        }
        TextView tvCancel = view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(rightText)) {
            tvCancel.setText(rightText);
        }

        tvTitle.setText(title == null ? "" : title);

        tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSuccess("确定");
            }
            DialogConfirmUtil.hidn();
        });
        tvCancel.setOnClickListener(v->{
            if (callback != null) {
                callback.onFail("取消");
            }
            DialogConfirmUtil.hidn();
        });

        dialog = new AlertDialog.Builder(context, R.style.TranslucentNoBar).show();
        dialog.setOnKeyListener(keyListener);
        dialog.setCanceledOnTouchOutside(false);//点击外部不可关闭
        dialog.setContentView(view);
    }

    public static void hidn() {
        // The reference is cleared only while the dialog is showing. A dialog closed some other
        // way stays referenced and keeps showAgreeConfirm blocked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
            mContext = null;
        }
    }

    private static DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    // The context is read before hidn runs, because hidn sets mContext to null.
                    Context context = DialogConfirmUtil.mContext;
                    DialogConfirmUtil.hidn();
                    if (DialogConfirmUtil.isFinish) {
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        } else {
                            ToastUtil.showToastApplication("isFinish 为true,则 context必须为Activity");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning false leaves the key event unconsumed, so the dialog's default back
            // handling still runs afterwards.
            return false;
        }
    };
}
