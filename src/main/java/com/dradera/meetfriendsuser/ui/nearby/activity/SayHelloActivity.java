/*
 * Screen set up entirely in initView, which uses the three title-bar views from activity_say_hello
 * directly and so needs them bound before it runs.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;

/**
 * 打招呼: the title bar only; the back button closes it.
 */
public class SayHelloActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_say_hello;
    }

    @Override
    public void initView() {
        tvTitle.setText("打招呼");
        // GONE also removes the right button from the layout, so the title bar has no right-hand
        // action here.
        tvRight.setVisibility(View.GONE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this activity, returning to the screen that started it.
                finish();
            }
        });
    }
}
