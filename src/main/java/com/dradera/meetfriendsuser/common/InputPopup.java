/*
 * Bottom-anchored text entry dialog that, once shown, measures how far a target view sits from the
 * input box and broadcasts that distance on EventBus as a SmoothEvent. The constructor builds the
 * dialog at full screen width with pan-style soft input and gives the field focus. show(v)
 * displays the dialog and then runs two delayed steps on the calling thread's looper. Confirm
 * passes the trimmed, non-empty text to the listener and closes the dialog.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.SmoothEvent;
import com.dradera.meetfriendsuser.utils.LogUtil;
import com.dradera.meetfriendsuser.utils.SoftKeyboardUtil;

import org.greenrobot.eventbus.EventBus;

public class InputPopup {
    public EditText etInput;
    private Dialog dialog;
    private TextView tvComfirm;
    private OnInputComfirmListener onInputComfirmListener;
    private Context context;
    private int smooth;


    public InputPopup(Context context, String hint) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_input, null);
        etInput = (EditText) view.findViewById(R.id.et_input);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        etInput.setHint(hint);
        tvComfirm = (TextView) view.findViewById(R.id.tv_comfirm);
        dialog = new Dialog(context, R.style.PopupDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Display defaultDisplay = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        Point outSize = new Point();
        defaultDisplay.getSize(outSize);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Width is taken from the display size in pixels, so the popup spans the whole screen.
        attributes.width = outSize.x;
        dialog.getWindow().setAttributes(attributes);
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputComfirmListener != null && !TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    onInputComfirmListener.onInputComfirm(etInput.getText().toString().trim());
                    // Unlike InputDialog, this popup closes itself after a successful confirm.
                    dialog.dismiss();
                }
            }
        });

    }

    public void setOnInputComfirmListener(OnInputComfirmListener onInputComfirmListener) {
        this.onInputComfirmListener = onInputComfirmListener;
    }


    /**
     * 获取y轴位置
     */
    public int getYHeight(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the calling
     * thread's looper. v is the view the scroll distance is measured against.
     */
    public void show(View v) {
        dialog.show();

        // The first step runs 200 ms after show and calls hideKeyboard. The measurement runs 300
        // ms after that, 500 ms after show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardUtil.hideKeyboard(context);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int listypos = getYHeight(v);// 目标view的y坐标
                        int etypos = getYHeight(etInput) ;//实际输入框y坐标
                        LogUtil.d("inputH:"+etypos);
                        int viewHeight = v.getHeight();//目标view高度
                        // Example: v at y 800 with height 100 and the input at y 1200 gives 800 -
                        // (1200 - 100) = -300, which becomes -260 after the fixed 40 is added.
                        smooth = listypos - (etypos - viewHeight);//滑动高度

                        LogUtil.d("smooth:"+smooth);
                        smooth = smooth + 40;
                        // The adjusted value is stored in smooth and posted on the default
                        // EventBus, where every SmoothEvent subscriber receives it.
                        EventBus.getDefault().post(new SmoothEvent(smooth));

                    }
                }, 300L);
            }
        }, 200L);

    }

    public interface OnInputComfirmListener {
        void onInputComfirm(String content);
    }


}
