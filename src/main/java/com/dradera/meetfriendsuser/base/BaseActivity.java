/*
 * Base for screens: a subclass supplies a layout and fills it in initView, and each screen gets
 * one lazily built loading dialog and a short toast.
 */
package com.dradera.meetfriendsuser.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dradera.meetfriendsuser.common.DialogLoadingUtil;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity {

    private Dialog loadingDialog;

    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Binding must come after setContentView and before initView, so the @BindView fields are
        // set when initView reads them.
        ButterKnife.bind(this);
        initView();
    }

    public void showLoading() {
        // One dialog per activity, created on first use and then reused.
        if (loadingDialog == null) {
            loadingDialog = DialogLoadingUtil.createLoadingDialog(this, true);
        }
        // Skipped while the activity is finishing, because its window can no longer host the
        // dialog.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the dialog's window does not outlive it.
        hideLoading();
        super.onDestroy();
    }
}
