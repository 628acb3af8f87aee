/*
 * Shows one nearby group's position on a map and, when the intent's type is 0, a panel with the
 * group's details and a button that either opens the join screen or the group chat. initView reads
 * the MarkerBean and type from the intent, and setMap centres the map on the bean's coordinates.
 * Once Glide has loaded the round avatar, setMap adds the marker and a name label. For groups,
 * setData fills the panel and requests the user's group list, and getGroupSuccess stores the reply
 * in beans and groupIndex. onClick reads those two fields to pick the next screen, and the
 * lifecycle methods forward to the map view.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.chat.EMGroup;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.Utils;

import java.util.List;

/**
 * 查看附近的群信息
 */
public class GroupLocationDetailActivity extends BaseActivity implements IGroupViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.join_photo_iv)
    ImageView joinPhotoIv;
    @BindView(R.id.join_name_tv)
    TextView joinNameTv;
    @BindView(R.id.join_num_tv)
    TextView joinNumTv;
    @BindView(R.id.join_distance_tv)
    TextView joinDistanceTv;
    @BindView(R.id.join_loaction_tv)
    TextView joinLoactionTv;
    @BindView(R.id.join_tv)
    TextView joinTv;
    @BindView(R.id.detail_name_tv)
    TextView detailNameTv;
    @BindView(R.id.tv_finish)
    ImageView tvFinish;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.join_type_tv)
    TextView joinTypeTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    private List<EMGroup> grouplist;
    /**
     * Stays -1 until getGroupSuccess finds the marker's group id in one of the fetched lists;
     * onClick opens the chat for any other value and the join screen for -1.
     */
    private int groupIndex = -1;
    private BaiduMap map;
    /**
     * Marker passed in the intent; nearly every method dereferences it without a null check.
     */
    private MarkerBean bean;
    /**
     * Null until a non-null group list arrives, so onClick can tell an unloaded list from a loaded
     * one.
     */
    public GroupBean beans;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_group_location_detail;
    }

    @Override
    public void initView() {
        // The intent must carry a MarkerBean under "marker", otherwise setMap fails with a
        // NullPointerException on its first bean access.
        bean = (MarkerBean) getIntent().getSerializableExtra("marker");
        // A missing extra defaults to 0, which shows the group panel; any other value shows only
        // the map under the title for an activity location.
        int type = getIntent().getIntExtra("type",0);
        // Assigns map, which onResume and onDestroy later use without a null check.
        setMap();
        if (type == 0){
            setData();
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
                detailNameTv.setText("活动位置");
        }

    }

    public void setMap() {
        map = mMapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);
        // The location dot is fed the group's own coordinates, so it marks the group and not the
        // device.
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0)
                .latitude(Float.parseFloat(bean.getY()))
                .longitude(Float.parseFloat(bean.getX()))
                .build();
        map.setMyLocationData(locationData);
        final LatLng latLng = new LatLng(Float.parseFloat(bean.getY()), Float.parseFloat(bean.getX()));
        final MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 15 centred on the group, applied with an animation.
        builder.target(latLng).zoom(15f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Inflated without a parent, because it is only turned into a bitmap once the avatar is
        // ready.
        final View view = LayoutInflater.from(this).inflate(R.layout.marker, null);
        final ImageView locIv = view.findViewById(R.id.loc_iv);
        // Marker and label are added only in onResourceReady, so if the image never loads neither
        // appears on the map.
        Glide.with(this)
                .load(bean.getImage())
                .apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        locIv.setImageDrawable(resource);
                        // fromView snapshots the view as it is now, so the avatar must be set on
                        // locIv first or the marker shows the empty layout.
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                        MarkerOptions options = new MarkerOptions()
                                .position(latLng)
                                .icon(bitmapDescriptor);
                        map.addOverlay(options);
                        final Button button = new Button(GroupLocationDetailActivity.this);
                        button.setBackgroundResource(R.drawable.bbbbg);
                        button.setText(bean.getName());
                        button.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                        button.setGravity(Gravity.CENTER);
                        button.setPadding(Utils.dpToPx(10), 0, Utils.dpToPx(10), Utils.dpToPx(10)); // 根据点的图片大小调节相对位置
                        LatLng windowLatLng = new LatLng(Double.parseDouble(bean.getY()), Double.parseDouble(bean.getX()));
                        // The negative y offset lifts the name label above the marker image
                        // instead of covering it.
                        InfoWindow mInfoWindow = new InfoWindow(button, windowLatLng, -160);
                        map.showInfoWindow(mInfoWindow);
                    }
                });
    }

    public void setData() {
        detailNameTv.setText(bean.getName());
        GlideUtils.setImageCircle(bean.getImage(),joinPhotoIv);
        joinNameTv.setText(bean.getName());
        joinNumTv.setText(bean.getCount());
        joinTypeTv.setText(bean.getTable());
        // Distance gets a unit suffix, e.g. 1.2 becomes "1.2Km".
        joinDistanceTv.setText(bean.getDistance() + "Km");
        joinLoactionTv.setText(bean.getAddress());

        // The loading indicator stays until getGroupSuccess or onError hides it.
        showLoading();
        // This activity is passed as the viewer, and its getGroupSuccess and onError handle the
        // reply.
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(),"",this);
    }

    @OnClick({R.id.join_tv, R.id.tv_left, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
            case R.id.tv_left:
                finish();
                break;
            case R.id.join_tv:
                // JoinGroupActivity reads "groupId" and "id" back as extras.
                Intent intent = new Intent(this, JoinGroupActivity.class);
                intent.putExtra("groupId", bean.getGroupid());
                intent.putExtra("id", bean.getId());
                // With no list loaded yet, or no match found, the button always leads to the join
                // request screen.
                if (beans == null){
                    startActivity(intent);
                }else {
                    if (groupIndex == -1){
                        startActivity(intent);
                    }else {
                        // A UserInfo flagged as group and friend, with the group id as its id, is
                        // what toChatActivity receives here to open the group chat.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setId(bean.getGroupid());
                        userInfo.setName(bean.getName());
                        userInfo.setImage(bean.getImage());
                        userInfo.setIsFriends("1");
                        userInfo.setIsGroup("1");
                        MFUHelper.getInstance().toChatActivity(GroupLocationDetailActivity.this, userInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Re-enables the location layer on each resume; onDestroy turns it off.
        map.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The location layer is switched off before the map view is destroyed, while map is still
        // usable.
        map.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getGroupSuccess(GroupBean resultBean) {
        hideLoading();


        // A null reply leaves beans null, so the button keeps its layout text and onClick opens
        // the join screen.
        if (resultBean == null)return;
        beans = resultBean;
        // Each loop stops at its first match; a J_list match overwrites one from list, e.g. list
        // index 2 and J_list index 0 leave groupIndex at 0.
        for (int i = 0; i < resultBean.getList().size(); i++) {
            if (bean.getGroupid().equals(resultBean.getList().get(i).getGroupid())){
                groupIndex = i;
                break;
            }
        }
        for (int i = 0; i < resultBean.getJ_list().size(); i++) {
            if (bean.getGroupid().equals(resultBean.getJ_list().get(i).getGroupid())){
                groupIndex = i;
                break;
            }
        }
        // The label tells the user whether a tap will enter the chat or send a join request.
        if (groupIndex!=-1){
            joinTv.setText("进入群聊");
        }else {
            joinTv.setText("加入群聊");
        }
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        finish();
    }
}
