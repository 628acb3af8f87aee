/*
 * Shows the signed-in user's profile and lets the user switch into an edit mode to change the
 * avatar, nickname, age, sex and phone. Changes are saved through the shared MyPresenter
 * singleton, which answers through the IMyInfoViewer and IEditMyInfoViewer callbacks. initView
 * locks the inputs and requests the profile, and getMyInfoSuccess fills the views and caches name,
 * phone and avatar in SpUtils. The right title button is also the mode switch: its current text
 * decides whether a tap unlocks the form or sends the save. A new avatar takes two
 * onActivityResult calls (pick, then crop) and leaves its encoded image in base64Img for the next
 * save.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.login.activity.TextActivity;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.EditInfoEvent;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IEditMyInfoViewer;
import com.dradera.meetfriendsuser.ui.my.viewer.IMyInfoViewer;
import com.dradera.meetfriendsuser.utils.Base64Utils;
import com.dradera.meetfriendsuser.utils.BitmapUtils;
import com.dradera.meetfriendsuser.utils.FileUtil;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.PickerUtils;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoActivity extends BaseActivity implements IMyInfoViewer, IEditMyInfoViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.user_head_layout)
    RelativeLayout userHeadLayout;

    @BindView(R.id.nick_name_et)
    EditText nickNameEt;
    @BindView(R.id.info_phone_tv)
    TextView phoneTv;
    @BindView(R.id.age_et)
    EditText ageEt;

    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;

    @BindView(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.privacy_policy_tv)
    TextView privacyPolicyTv;

    /**
     * Created in initView, so requestPermission depends on initView having run first.
     */
    private RxPermissions rxPermissions;
    /**
     * Output path returned by FileUtil.doCrop for the last picked image. The PHOTO_CROP branch
     * reads the cropped bitmap from it.
     */
    private String mCoverPath;

    /**
     * Latest profile received in getMyInfoSuccess, replaced on each reload.
     */
    private UserInfo bean;
    /**
     * Starts empty and is set only when a PHOTO_CROP result arrives with mCoverPath present, so a save
     * without a new picture sends the empty value.
     */
    private String base64Img = "";

    /**
     * Shows the loader before the request because both getMyInfoSuccess and onError call
     * hideLoading.
     */
    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        tvRight.setText("编辑");
        tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));

        rxPermissions = new RxPermissions(this);
        isEditAllow(false);
        showLoading();
        MyPresenter.getInstance().getMyInfo(PersonalInfoActivity.this);
    }

    /**
     * The generated binding sends clicks from all seven listed ids here, so each id needs its own
     * case to do anything.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.user_head_layout, R.id.info_phone_tv, R.id.sex_layout, R.id.user_agreement_tv, R.id.privacy_policy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The button text is the only record of the mode. The edit label means view mode,
                // so the tap unlocks the inputs and relabels the button; any other text means edit
                // mode, so the tap collects the form and saves.
                if (tvRight.getText().toString().equals("编辑")) {
                    isEditAllow(true);
                    tvRight.setText("保存");
                } else {
                    String sex = sexTv.getText().toString();
                    String userName = nickNameEt.getText().toString();
                    String age = ageEt.getText().toString();
                    showLoading();
                    // Sends the uid from the application object, the current form text and
                    // base64Img, which stays empty unless an avatar was cropped; two empty strings
                    // fill the last parameters. Success arrives in editInfoSuccess and failure in
                    // onError.
                    MyPresenter.getInstance().editMyInfo(MFUApplication.getInstance().getUid(), userName, sex, age, base64Img, "", "", PersonalInfoActivity.this);
                }
                break;
            case R.id.user_head_layout:
                // Reachable only in edit mode, because isEditAllow(false) makes this layout
                // unclickable. Passes 1 as the count forwarded to Utils.openAlbum.
                requestPermission(1);
                break;
            case R.id.info_phone_tv:
                // Request code 1009 is matched in onActivityResult, which copies the newPhone
                // extra into phoneTv.
                startActivityForResult(new Intent(PersonalInfoActivity.this, ChangePhoneActivity.class)
                        .putExtra("phone", phoneTv.getText().toString()), 1009);
                break;
            case R.id.sex_layout:
                // The picker reports an index into this list, so sexTv shows the chosen entry's
                // text, and that text is what a save sends.
                final List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                PickerUtils.showSinglPicker(PersonalInfoActivity.this, list, new PickerUtils.OnSingleSelectedListener() {
                    @Override
                    public void onSelectd(int position) {
                        sexTv.setText(list.get(position));
                    }
                });
                break;
            case R.id.user_agreement_tv:
                // TextActivity.GoToIntent receives 1 here and 2 for the privacy policy entry.
                startActivity(TextActivity.GoToIntent(PersonalInfoActivity.this, 1));
                break;
            case R.id.privacy_policy_tv:
                startActivity(TextActivity.GoToIntent(PersonalInfoActivity.this, 2));
                break;
            default:
                break;
        }
    }

    public void requestPermission(final int count) {
        // RxPermissions' request emits a single Boolean, true only when all three permissions are
        // granted. Only then does it open the album with request code AppConfig.SELECT_PHOTO; a
        // denial does nothing visible.
        rxPermissions.request(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Utils.openAlbum(PersonalInfoActivity.this, AppConfig.SELECT_PHOTO, count);
                        }
                    }
                })
        ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Branches are chosen by requestCode alone. Take a pick: SELECT_PHOTO starts the crop and
        // stores its path, then PHOTO_CROP loads that path.
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {//防止用户返回
            return;
        }
        if (requestCode == AppConfig.SELECT_PHOTO) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only the first picked Uri is used, and an empty selection would throw on get(0). The
            // returned path is what the PHOTO_CROP branch reads.
            mCoverPath = FileUtil.doCrop(PersonalInfoActivity.this, mSelected.get(0));

        } else if (requestCode == AppConfig.PHOTO_CROP) {
            // mCoverPath is null until a SELECT_PHOTO result has been handled, so a PHOTO_CROP result that
            // arrives without it is ignored.
            if (mCoverPath != null) {
                Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(mCoverPath);
                // The decoded bitmap is used twice: it is encoded into base64Img for the next save
                // and drawn as a circle into the avatar view.
                base64Img = Base64Utils.bitmapToBase64(bitmap);
                GlideUtils.setImageCircle(bitmap, userHeadIv);
            }

        } else if (requestCode == 1009) {
            // Only the displayed number changes here. This branch stores nothing in SpUtils and
            // sends no request.
            phoneTv.setText(data.getStringExtra("newPhone"));

        }
    }

    /**
     * Switches the form between read-only and editable. It toggles clickability of the avatar,
     * phone and sex rows and focusability of the two text inputs.
     */
    public void isEditAllow(boolean isAllow) {
        if (isAllow) {
            userHeadLayout.setClickable(true);
            nickNameEt.setFocusable(true);//输入框可否编辑
            nickNameEt.setFocusableInTouchMode(true);//输入框可否编辑
            nickNameEt.requestFocus();
            phoneTv.setClickable(true);

            sexLayout.setClickable(true);
            ageEt.setFocusable(true);//输入框可否编辑
            ageEt.setFocusableInTouchMode(true);//输入框可否编辑
            // ageEt requests focus after nickNameEt, so the age field ends up holding focus when
            // editing starts.
            ageEt.requestFocus();
        } else {
            userHeadLayout.setClickable(false);
            nickNameEt.setFocusable(false);//输入框可否编辑
            phoneTv.setClickable(false);

            sexLayout.setClickable(false);
            ageEt.setFocusable(false);//输入框可否编辑
        }
    }

    @Override
    public void getMyInfoSuccess(UserInfo bean) {
        hideLoading();
        this.bean = bean;

        GlideUtils.setImageCircle(bean.getImage(), userHeadIv);
        nickNameEt.setText(bean.getName());
        phoneTv.setText(bean.getPhone());
        sexTv.setText(bean.getSex());
        ageEt.setText(bean.getAge());

        //本地保存一份
        SpUtils.putString("user_name", bean.getName());
        // Values are stored under user_name, phone and user_head. SettingActivity's logout later
        // removes user_head but leaves the other two.
        SpUtils.putString("phone", bean.getPhone());
        SpUtils.putString("user_head", bean.getImage());
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }

    @Override
    public void editInfoSuccess(String res) {
        // Returns to view mode and then reloads the profile so the fields show what the server
        // kept. No loader is shown for that reload.
        hideLoading();
        isEditAllow(false);
        tvRight.setText("编辑");

        MyPresenter.getInstance().getMyInfo(PersonalInfoActivity.this);//刷新页面数据

        // Posts EditInfoEvent on the default EventBus for any subscribers to react to the change.
        EventBus.getDefault().post(new EditInfoEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds fields and the click handler after super.onCreate. The returned Unbinder is not
        // kept, so unbind is never called from this class.
        ButterKnife.bind(PersonalInfoActivity.this);
    }

    @Override
    public int getLayoutRes() {
        // Every id that the binding looks up must exist in this layout, or binding throws.
        return R.layout.activity_personal_info;
    }

}
