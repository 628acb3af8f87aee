// Stand-in for EaseUI's com.hyphenate.easeui.ui.EaseBaseFragment: an androidx fragment with a title bar, whose setUpView
// runs once its views are made.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class EaseBaseFragment extends Fragment {

    /**
     * A plain TextView made by newTitleBar, unlike EaseUI, where titleBar is an EaseTitleBar from
     * the layout.
     */
    protected TextView titleBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
    }

    protected abstract void setUpView();

    protected TextView newTitleBar() {
        titleBar = new TextView(getContext());
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(18);
        titleBar.setPadding(0, dp(12), 0, dp(12));
        return titleBar;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
