/*
 * Detail screen for one activity. It requests the activity's details and its evaluations together
 * through HomePresenter. From the detail response it fills the cover, time, location, price, store
 * card, description and sign-up list, and the evaluations are listed inside the page. Taps on the
 * header, sign-up button, store card, consult label, location label and evaluation count open
 * other screens, most of them using the loaded detail bean. The activity registers with EventBus
 * in initView and unregisters in onDestroy; while registered, each OrderEvent requests the detail
 * again so the sign-up state and count refresh.
 */
package com.dradera.meetfriendsuser.ui.activity.activitys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ShareDialog;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.adapter.EvaluateAdapter;
import com.dradera.meetfriendsuser.ui.activity.adapter.SignUpAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.ActivityDetailBean;
import com.dradera.meetfriendsuser.ui.activity.bean.EvaluateBean;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityDetailViewer;
import com.dradera.meetfriendsuser.ui.activity.viewer.IActivityEvaluateViewer;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.login.activity.LoginRegisteredActivity;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.my.bean.OrderEvent;
import com.dradera.meetfriendsuser.ui.nearby.activity.GroupLocationDetailActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.NoDoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoDongDetailActivity extends BaseActivity implements IActivityDetailViewer, IActivityEvaluateViewer {
    @BindView(R.id.sign_up_num)
    TextView signUpNum;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sign_up_rv)
    RecyclerView signUpRv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.detail_cover)
    ImageView detailCover;
    @BindView(R.id.detail_title_tv)
    TextView detailTitleTv;
    @BindView(R.id.detail_time_tv)
    TextView detailTimeTv;
    @BindView(R.id.detail_location_tv)
    TextView detailLocationTv;
    @BindView(R.id.detail_people_num_tv)
    TextView detailPeopleNumTv;
    @BindView(R.id.detail_consulting_tv)
    TextView detailConsultingTv;
    @BindView(R.id.detail_price_tv)
    TextView detailPriceTv;
    @BindView(R.id.sign_up_tv)
    TextView signUpTv;
    @BindView(R.id.into_store_tv)
    TextView intoStoreTv;
    @BindView(R.id.steor_layout)
    RelativeLayout steorLayout;
    @BindView(R.id.store_cover_iv)
    ImageView storeCoverIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_address_tv)
    TextView storeAddressTv;
    @BindView(R.id.activity_count_tv)
    TextView activityCountTv;
    @BindView(R.id.evaluation_count_tv)
    TextView evaluationCountTv;
    @BindView(R.id.activity_content_tv)
    TextView activityContentTv;
    @BindView(R.id.evaluate_count_tv)
    TextView evaluateCountTv;
    @BindView(R.id.evaluate_rv)
    RecyclerView evaluateRv;
    @BindView(R.id.store_layout)
    LinearLayout storeLayout;
    /**
     * Read from the "huoDongId" extra and reused by both presenter requests, the evaluation-list
     * screen and the share link.
     */
    private String huoDongId;
    private SignUpAdapter adapter;
    /**
     * Null until the first detail response arrives; each reload triggered by an OrderEvent
     * replaces it with the newer response.
     */
    private ActivityDetailBean bean;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Starts empty, so the evaluation-count tap is ignored until a non-empty list arrives;
     * getEvaluateListSuccess replaces it with the presenter's list.
     */
    private List<EvaluateBean> evaluateList = new ArrayList<>();

    /**
     * Builds the start intent under the two extra keys that initView reads; a null title just
     * leaves the header text empty.
     */
    public static Intent GoToIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, HuoDongDetailActivity.class);
        intent.putExtra("huoDongId", id);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so OrderEvents reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        huoDongId = getIntent().getStringExtra("huoDongId");
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Puts the share icon on the right side of the right header text, whose tap opens the
        // share dialog.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fx, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The sign-up list scrolls sideways and is filled from the detail's order list.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signUpRv.setLayoutManager(linearLayoutManager);
        adapter = new SignUpAdapter(this);
        signUpRv.setAdapter(adapter);

        evaluateRv.setNestedScrollingEnabled(true);
        // Evaluations are shown inside the page scroll, so the list itself does not scroll
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        evaluateRv.setLayoutManager(llm);
        evaluateAdapter = new EvaluateAdapter(this);
        evaluateRv.setAdapter(evaluateAdapter);
        // One loading indicator covers both requests. Every success or error callback hides it, so
        // it disappears when the first response arrives, even if the other is still pending.
        showLoading();
        HomePresenter.getInstance().getActivityDetail(huoDongId, MFUApplication.getInstance().getUid(), this);
        // Sends the same list request, with the same arguments, as EvaluateListActivity.
        HomePresenter.getInstance().getEvaluateList(MFUApplication.getInstance().getUid(), huoDongId, "1", "10000000000000000", this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_huo_dong_detail;
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.sign_up_tv, R.id.into_store_tv, R.id.detail_consulting_tv, R.id.steor_layout, R.id.evaluate_count_tv, R.id.detail_location_tv})
    public void onClick(View view) {
        // A tap that NoDoubleClickUtil judges too fast is dropped before the bean check and every
        // branch.
        if (NoDoubleClickUtil.isFastClick()) {
            return;
        }
        // Most branches read bean, which only getActivityDetailSuccess sets, so until the detail has
        // loaded only back and the comment count respond.
        if (bean == null && view.getId() != R.id.tv_left && view.getId() != R.id.evaluate_count_tv) {
            return;
        }
        switch (view.getId()) {
            case R.id.detail_location_tv:
                // Both coordinates must be non-empty before the location screen opens; otherwise
                // the tap does nothing.
                if (TextUtils.isEmpty(bean.getX()) || TextUtils.isEmpty(bean.getY())) {
                    return;
                }
                Intent intent = new Intent(this, GroupLocationDetailActivity.class);
                MarkerBean markerBean = new MarkerBean();
                markerBean.setX(bean.getX());
                markerBean.setY(bean.getY());
                markerBean.setName(bean.getName());
                markerBean.setImage(bean.getImage());
                intent.putExtra("marker", markerBean);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.evaluate_count_tv:
                // Before any evaluations load, or when the list is empty, the tap does nothing.
                if (evaluateList.size() < 1) {
                    return;
                }
                Intent intent1 = new Intent(this, EvaluateListActivity.class);
                intent1.putExtra("activityId", huoDongId);
                startActivity(intent1);
                break;
            case R.id.detail_consulting_tv:
                // An empty uid counts as not logged in, so the user goes to login instead of the
                // chat; the same check guards sign-up.
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                    Intent intent2 = new Intent(this, LoginRegisteredActivity.class);
                    startActivity(intent2);
                    return;
                }
                // The store is handed to the chat helper as a one-to-one friend contact, using the
                // store's user id, name and image, with the store id passed separately.
                UserInfo userInfo = new UserInfo();
                userInfo.setIsFriends("1");
                userInfo.setIsGroup("0");
                userInfo.setId(bean.getUser_store_id());
                userInfo.setName(bean.getStore_name());
                userInfo.setImage(bean.getStore_image());
                MFUHelper.getInstance().toChatActivity(this, userInfo, bean.getStore_id());
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                ShareDialog shareDialog = new ShareDialog(this, R.style.share_dialog_sty, String.format("http://203.0.113.10:8080/tclass/?id=%s&isYh=%s", huoDongId, "1"), bean.getName(), bean.getStore_name(), bean.getImage());
                shareDialog.show();
                break;
            case R.id.sign_up_tv:
                if (TextUtils.isEmpty(MFUApplication.getInstance().getUid())) {
                    Intent loginIntent = new Intent(this, LoginRegisteredActivity.class);
                    startActivity(loginIntent);
                    return;
                }
                // PayActivity receives the activity id and name taken from the loaded detail.
                Intent intent3 = PayActivity.GoToIntent(this, bean.getId(), bean.getName());
                startActivity(intent3);
                break;
            case R.id.into_store_tv:
            // The store button and the store card both open the page for the detail's store.
            case R.id.steor_layout:
                Intent intent4 = StoreDetailActivity.GoToIntent(this, bean.getStore_id(), bean.getStore_name());
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void getActivityDetailSuccess(ActivityDetailBean activityDetailBean) {
        hideLoading();
        // Stored first so that onClick can act on the new detail as soon as the fields are filled.
        bean = activityDetailBean;
        GlideUtils.setImages(activityDetailBean.getImage(), detailCover);
        GlideUtils.setImageCircle(activityDetailBean.getStore_image(), storeCoverIv);
        detailTitleTv.setText(activityDetailBean.getName());
        // Start and end times are joined with a fixed separator and shown exactly as the server
        // sends them, without date formatting.
        detailTimeTv.setText(activityDetailBean.getStart_time() + " 至 " + activityDetailBean.getEnd_time());
        detailLocationTv.setText(activityDetailBean.getAddress());
        detailPeopleNumTv.setText("已报名" + activityDetailBean.getOrder_count() + "人");
        detailPriceTv.setText("¥" + activityDetailBean.getMoney());
        storeNameTv.setText(activityDetailBean.getStore_name());
        storeAddressTv.setText(activityDetailBean.getStore_address());
        activityCountTv.setText(activityDetailBean.getStore_activity_count());
        evaluationCountTv.setText(activityDetailBean.getStore_evaluate_count());
        activityContentTv.setText(activityDetailBean.getContent());
        signUpNum.setText("已报名（" + activityDetailBean.getOrder_count() + "）");
        adapter.setData(activityDetailBean.getOrder_list());
        // If_apply picks the sign-up button state. "0" makes it active with the FE8000 colour.
        // "1", "2" and "3" each set their own label, grey it out and make it unclickable. Any
        // other value leaves the previous state.
        switch (activityDetailBean.getIf_apply()) {
            case "0":
                signUpTv.setText("我要报名");
                signUpTv.setBackgroundColor(getResources().getColor(R.color.color_FE8000));
                // Re-enabling clicks matters on reloads, because an earlier response may have
                // disabled the button.
                signUpTv.setClickable(true);
                break;
            case "1":
                signUpTv.setText("已报名");
                signUpTv.setBackgroundColor(getResources().getColor(R.color.color_A0A0A0));
                signUpTv.setClickable(false);
                break;
            case "2":
                signUpTv.setText("报名未开始");
                signUpTv.setBackgroundColor(getResources().getColor(R.color.color_A0A0A0));
                signUpTv.setClickable(false);
                break;
            case "3":
                signUpTv.setText("报名已结束");
                signUpTv.setBackgroundColor(getResources().getColor(R.color.color_A0A0A0));
                signUpTv.setClickable(false);
                break;
        }
    }

    @Override
    public void onError(BaseResponse error) {
        hideLoading();
        showToast(error.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderBusEvent(OrderEvent event) {
        // Only the detail is reloaded, without the loading indicator; the evaluation list stays as
        // it was.
        HomePresenter.getInstance().getActivityDetail(huoDongId, MFUApplication.getInstance().getUid(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must stay paired with the registration in initView; otherwise EventBus keeps a
        // reference to the destroyed activity and still delivers OrderEvents to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getEvaluateListSuccess(List<EvaluateBean> evaluateList) {
        hideLoading();
        if (evaluateList == null) {
            return;
        }
        // Keeping the received list lets the evaluation-count tap check whether there is anything
        // to open.
        this.evaluateList = evaluateList;
        evaluateAdapter.setData(evaluateList);
        // Unlike EvaluateListActivity, the count here goes on the label in the page body, not the
        // screen title.
        evaluateCountTv.setText("评论（" + evaluateList.size() + "）");
    }
}
