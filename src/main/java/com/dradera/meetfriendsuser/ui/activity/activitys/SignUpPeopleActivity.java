/*
 * Shows a sign-up contact form with name and phone prefilled from a PayDetailBean passed in the
 * "bean" extra. Tapping the right title button finishes the screen and, only when both fields are
 * non-empty, sets result code 1009 with the entered values as "name" and "phone" extras. If either
 * field is blank no result is set, so the caller gets the default canceled result.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.ui.activity.bean.PayDetailBean;

public class SignUpPeopleActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.phone_tv)
    EditText phoneTv;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sign_up_people;
    }

    @Override
    public void initView() {
        tvTitle.setText("报名人信息");
        tvRight.setText("完成");
        tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));


        // The "bean" extra must be present; a missing one makes getSerializableExtra return null
        // and the next line throw a NullPointerException.
        bean = (PayDetailBean) getIntent().getSerializableExtra("bean");
        nameTv.setText(bean.getUser_name());
        phoneTv.setText(bean.getUser_phone());
    }

    private PayDetailBean bean;

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Return the entered name and phone to the caller
                if (!TextUtils.isEmpty(nameTv.getText().toString()) && !TextUtils.isEmpty(phoneTv.getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("name", nameTv.getText().toString());
                    intent.putExtra("phone", phoneTv.getText().toString());
                    // Result code 1009 is the only signal that name and phone are attached; the
                    // back button in the left slot finishes with no result at all.
                    setResult(1009, intent);
                }
                finish();
                break;
        }
    }
}
