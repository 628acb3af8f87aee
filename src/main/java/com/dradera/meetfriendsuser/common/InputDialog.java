/*
 * Wraps a plain Dialog around the dialog_input layout to ask for text under a given title. The
 * constructor inflates and binds the views, sizes the input box and wires both buttons; callers
 * then register an OnInputComfirmListener and call show. Confirm forwards the trimmed text only
 * when it is non-empty and leaves the dialog open, so the caller closes it with hide. Cancel or a
 * touch outside closes it.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.utils.Utils;

public class InputDialog {
    private Dialog dialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    private OnInputComfirmListener onInputComfirmListener;


    /**
     * @param inputHeight 输入框高度，不需px转换
     */
    public InputDialog(Context context, String title, int inputHeight) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        // The two-argument bind uses the inflated view as root, because this class is not itself a
        // view or dialog.
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // Width is a fixed 258dp converted to px, but inputHeight is used unconverted, so callers
        // pass pixels, for example Utils.dpToPx(120).
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dpToPx(258), inputHeight);
        lp.setMargins(Utils.dpToPx(16), 0, Utils.dpToPx(16), Utils.dpToPx(22));
        etInput.setGravity(Gravity.TOP);
        etInput.setPadding(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
        etInput.setLayoutParams(lp);
        dialog = new Dialog(context, R.style.PopupDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored: "  " trims to empty, and nothing fires.
                if (onInputComfirmListener != null && !TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    onInputComfirmListener.onInputComfirm(etInput.getText().toString().trim());
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * May be set before or after show, because the click handler reads the field at click time.
     */
    public void setOnInputComfirmListener(OnInputComfirmListener onInputComfirmListener) {
        this.onInputComfirmListener = onInputComfirmListener;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public interface OnInputComfirmListener {
        void onInputComfirm(String content);
    }
}
