/*
 * A filter screen where the user picks a gender option and an age range. The result is passed to
 * SearchResultsActivity as two string extras. The range seek bar keeps the two age labels up to
 * date. The search button reads those labels back instead of the seek bar itself, and setTab
 * records which gender tab is selected.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.widget.SeekBarPressure;

public class ScreeningActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gender_limit_tv)
    TextView genderLimitTv;
    @BindView(R.id.gender_man_tv)
    TextView genderManTv;
    @BindView(R.id.gender_woman_tv)
    TextView genderWomanTv;
    @BindView(R.id.seekBar)
    SeekBarPressure seekBar;
    @BindView(R.id.age_min_tv)
    TextView ageMinTv;
    @BindView(R.id.age_max_tv)
    TextView ageMaxTv;
    @BindView(R.id.screening_tv)
    TextView screeningTv;
    /**
     * The selected gender tab, 0 to 2. It starts at 0, so the search sends "0" if no gender tab is
     * ever tapped.
     */
    private int tabIndex;

    @Override
    public void initView() {
        tvTitle.setText("筛选");
        seekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBar, double minValue, double maxValue) {
                // The cast cuts off the fraction rather than rounding, so 24.8 becomes "24". These
                // labels are also the source of the age range that is sent.
                ageMinTv.setText("" + (int) minValue);
                ageMaxTv.setText("" + (int) maxValue);
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    @OnClick({R.id.gender_limit_tv, R.id.gender_man_tv, R.id.gender_woman_tv, R.id.tv_left, R.id.screening_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gender_limit_tv:
                setTab(0);
                break;
            case R.id.gender_man_tv:
                setTab(1);
                break;
            case R.id.gender_woman_tv:
                setTab(2);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.screening_tv:
                String ageMin = ageMinTv.getText().toString();
                String ageMax = ageMaxTv.getText().toString();
                Intent intent = new Intent(ScreeningActivity.this, SearchResultsActivity.class);
                intent.putExtra("gender", "" + tabIndex);
                // The range is built from the label text as min-max, for example "18-30".
                intent.putExtra("age_group", ageMin + "-" + ageMax);
                startActivity(intent);
                break;
        }
    }

    public void setTab(int index) {
        tabIndex = index;
        // All three tabs are reset first, so only the chosen tab keeps the highlight. An index
        // outside 0 to 2 leaves none highlighted but still changes tabIndex.
        genderLimitTv.setBackgroundResource(0);
        genderLimitTv.setTextColor(getResources().getColor(R.color.color_A0A0A0));
        genderManTv.setBackgroundResource(0);
        genderManTv.setTextColor(getResources().getColor(R.color.color_A0A0A0));
        genderWomanTv.setBackgroundResource(0);
        genderWomanTv.setTextColor(getResources().getColor(R.color.color_A0A0A0));
        switch (index) {
            case 0:  // 性别不限
                genderLimitTv.setBackgroundResource(R.drawable.shap_screening_bg);
                genderLimitTv.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 1:  // 男
                genderManTv.setBackgroundResource(R.drawable.shap_screening_bg);
                genderManTv.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
            case 2:  // 女
                genderWomanTv.setBackgroundResource(R.drawable.shap_screening_bg);
                genderWomanTv.setTextColor(getResources().getColor(R.color.colorWhite));
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_screening;
    }
}
