/*
 * Connects PersonalInfoActivity's @BindView fields and @OnClick method to views in its layout, in
 * ButterKnife's generated binding form. The two-argument constructor finds each id under the root
 * view, casts it to the field's type and assigns it. For the seven clickable ids it also installs
 * a listener that forwards to target.onClick, and stores the view so unbind can detach the
 * listener later. unbind undoes all of this once, nulling the activity's view fields and removing
 * each listener.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    private PersonalInfoActivity target;

    /**
     * Views that carry listeners, kept here so unbind can still reach them after the activity's
     * fields are nulled.
     */
    private View tvLeftViewRef;
    private View tvRightViewRef;
    private View userHeadLayoutViewRef;
    private View phoneTvViewRef;
    private View sexLayoutViewRef;
    private View userAgreementTvViewRef;
    private View privacyPolicyTvViewRef;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content view can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The message names both the field and the
        // method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftViewRef = view;
        // ButterKnife's debouncing listener suppresses a click that follows another too closely,
        // then calls doClick, which hands the view to the activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and need no stored
        // reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_head_layout, "field 'userHeadLayout' and method 'onClick'");
        target.userHeadLayout = Utils.castView(view, R.id.user_head_layout, "field 'userHeadLayout'", RelativeLayout.class);
        userHeadLayoutViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", EditText.class);
        // The field is phoneTv while the id is info_phone_tv; the description uses the field name.
        view = Utils.findRequiredView(source, R.id.info_phone_tv, "field 'phoneTv' and method 'onClick'");
        target.phoneTv = Utils.castView(view, R.id.info_phone_tv, "field 'phoneTv'", TextView.class);
        phoneTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ageEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'ageEt'", EditText.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
        target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
        sexLayoutViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv' and method 'onClick'");
        target.userAgreementTv = Utils.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'", TextView.class);
        userAgreementTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'privacyPolicyTv' and method 'onClick'");
        target.privacyPolicyTv = Utils.castView(view, R.id.privacy_policy_tv, "field 'privacyPolicyTv'", TextView.class);
        privacyPolicyTvViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target locally so the field can be cleared before the views are. A second unbind
        // then finds null and throws.
        PersonalInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field so the activity no longer holds these views after unbinding.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.userHeadIv = null;
        target.userHeadLayout = null;
        target.nickNameEt = null;
        target.phoneTv = null;
        target.ageEt = null;
        target.sexTv = null;
        target.sexLayout = null;
        target.userAgreementTv = null;
        target.privacyPolicyTv = null;

        // Each stored view drops its listener. Each listener captures target, so otherwise the
        // view would keep the activity reachable.
        tvLeftViewRef.setOnClickListener(null);
        tvLeftViewRef = null;
        tvRightViewRef.setOnClickListener(null);
        tvRightViewRef = null;
        userHeadLayoutViewRef.setOnClickListener(null);
        userHeadLayoutViewRef = null;
        phoneTvViewRef.setOnClickListener(null);
        phoneTvViewRef = null;
        sexLayoutViewRef.setOnClickListener(null);
        sexLayoutViewRef = null;
        userAgreementTvViewRef.setOnClickListener(null);
        userAgreementTvViewRef = null;
        privacyPolicyTvViewRef.setOnClickListener(null);
        privacyPolicyTvViewRef = null;
    }
}
