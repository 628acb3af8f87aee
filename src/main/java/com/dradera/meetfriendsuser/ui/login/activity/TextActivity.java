/*
 * Shows one of two text documents. The launch type sets the title and picks which server text type
 * to request through LoginPresenter.getText. The reply comes back to getTextSuccess, which renders
 * it as HTML in textTv, or to onError.
 */
package com.dradera.meetfriendsuser.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.ITextViewer;

public class TextActivity extends BaseActivity implements ITextViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_tv)
    TextView textTv;

    /**
     * Callers pass 1 or 2. initView maps them to the server types "2" and "3".
     */
    public static Intent GoToIntent(Context context, int type){
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("type", type);
        return intent;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_text;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0. For any value other than 1 or 2, no request is sent and
        // the title stays as the layout sets it.
        int type = getIntent().getIntExtra("type", 0);
        showLoading();
        if(type == 1){
            tvTitle.setText("用户协议");
            LoginPresenter.getInstance().getText("2", this);
        }else if(type == 2){
            tvTitle.setText("隐私政策");
            LoginPresenter.getInstance().getText("3", this);
        }
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view){
        finish();
    }

    @Override
    public void getTextSuccess(String text) {
        hideLoading();
        // A null or empty body leaves textTv unchanged. The loading indicator has already been
        // hidden by this point.
        if(TextUtils.isEmpty(text)){
            return;
        }
        // The body is parsed as HTML markup and shown as styled text, not as raw tags.
        textTv.setText(Html.fromHtml(text));
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
