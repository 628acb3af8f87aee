/*
 * Shows groups near the user as markers on a Baidu map, centred on the user's latest location fix.
 * onCreateView binds the views and calls initView, which sets up the location layer and
 * orientation listener and then getLocation. getLocation asks for location permission and, if
 * granted, starts a BaiDuLocationUtil whose fixes arrive in onGetLocationSuccess. Each fix is
 * saved to SpUtils, moves the camera and asks NearbyPresenter for groups, whose reply
 * getNearbyGroupSuccess turns into markers; a marker tap opens an info window leading to the group
 * detail screen. A GroupBean event restarts location, and orientation changes redraw the location
 * dot using the last fix.
 */
package com.dradera.meetfriendsuser.ui.nearby.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.nearby.activity.GroupLocationDetailActivity;
import com.dradera.meetfriendsuser.ui.nearby.activity.SearchGroupActivity;
import com.dradera.meetfriendsuser.ui.nearby.bean.MarkerBean;
import com.dradera.meetfriendsuser.ui.nearby.listener.MyOrientationListener;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.util.BaiDuLocationUtil;
import com.dradera.meetfriendsuser.ui.nearby.viewer.INearbyGroupViewer;
import com.dradera.meetfriendsuser.utils.LogUtil;
import com.dradera.meetfriendsuser.utils.SettingLocDialog;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近群组地图页面
 */
public class NearbyGroupFragment extends Fragment implements BaiDuLocationUtil.LocationListener, INearbyGroupViewer, MyOrientationListener.OnOrientationListener {
    @BindView(R.id.group_location_tv)
    TextView groupLocationTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.reposition_iv)
    ImageView repositionIv;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    /**
     * Taken from mMapView in initView; every later map call goes through it.
     */
    private BaiduMap map;
    /**
     * Last fix as a map point, used by centerToMyLocat to recentre; null until the first fix
     * arrives.
     */
    private LatLng latLng;
    /**
     * Marker added most recently; each loaded image replaces it, so only one marker is held here
     * at a time.
     */
    private Marker overlay;
    private MyOrientationListener myOrientationListener;
    /**
     * Latest heading after the 180 shift made in onOrientationChanged.
     */
    private float mLastX = 0.0f;
    /**
     * Last non-null fix; onOrientationChanged reads its radius and coordinates, so it must be set
     * before orientation updates start.
     */
    BDLocation bdLocation;
    /**
     * Groups from the latest reply; addMarker draws from this list, and the marker click listener
     * reads each group back from its marker's extras.
     */
    List<MarkerBean> markerList=new ArrayList<>();
    /**
     * Stays null until permission is granted, so the stop and unregister calls elsewhere check for
     * null first.
     */
    BaiDuLocationUtil locationUtil;
    /**
     * Made once in initView and reused by every BaiDuLocationUtil that getLocation creates.
     */
    BaiDuLocationUtil.MyLocationListener locationListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Registered here and unregistered in onDestroy, so GroupBean events reach this fragment
        // for its whole lifetime, including while it is hidden. A view made again for the same
        // fragment finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // Created before getLocation runs, because the permission callback passes this listener to
        // the new BaiDuLocationUtil.
        locationListener = new BaiDuLocationUtil.MyLocationListener();
        map = mMapView.getMap();
        // 设置默认图标
        map.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.drawable.location_icon), 0xAAFFFF88, 0xAA00FF00));
        // 设置地图显示的类型
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        map.setMyLocationEnabled(true);
        // Built here but started only in onGetLocationSuccess, so no heading reaches
        // onOrientationChanged before bdLocation holds a fix.
        myOrientationListener = new MyOrientationListener(getActivity());
        myOrientationListener.setOnOrientationListener(this);
        getLocation();
        // A tap on empty map closes any open group info window; POI taps do nothing.
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                map.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        // Zooms one step in from the default view; the first fix later sets an absolute zoom of
        // 15.
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.getMapStatus().zoom + 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refBusEvent(GroupBean groupBean) {
        if (locationUtil != null) {
            locationUtil.unregisterListener(locationListener);
            locationUtil.stop();
        }
        getLocation();
    }

    @OnClick({R.id.reposition_iv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reposition_iv:
                centerToMyLocat();
                break;
            case R.id.search_tv:
                startActivity(new Intent(getActivity(), SearchGroupActivity.class));
                break;
        }
    }

    /**
     * RxPermissions emits a single true only when both coarse and fine location are granted, and
     * false otherwise.
     */
    public void getLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    //开启定位
                    locationUtil = new BaiDuLocationUtil(locationListener, NearbyGroupFragment.this, 60000);
                    locationUtil.start();
                } else {
                    ToastUtil.showToastApplication("请允许定位权限以获取您当前的位置");
                }
            }
        });
    }

    public int getLayoutRes() {
        return R.layout.fragment_nearby_group;
    }

    /**
     * 定位后的回调方法
     *
     * @param location 定位结果
     */
    @Override
    public void onGetLocationSuccess(BDLocation location) {
        // A null fix shows the location settings dialog and leaves the map, saved coordinates and
        // markers as they were.
        if (location == null) {
            SettingLocDialog.showLocDialog(getActivity());
            return;
        }
        this.bdLocation = location;
        //弄成经纬度
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Longitude is saved under "x" and latitude under "y", as decimal text; a fix at latitude
        // 31.2, longitude 121.5 stores x = "121.5" and y = "31.2".
        SpUtils.putString("x", location.getLongitude() + "");
        SpUtils.putString("y", location.getLatitude() + "");
        // Starting here, after bdLocation is set, keeps onOrientationChanged from reading an empty
        // fix; this call repeats on every later fix.
        myOrientationListener.start();
        groupLocationTv.setText(location.getCity());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(15.0f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Group markers use the same x/y convention: longitude is sent first, then latitude.
        NearbyPresenter.getInstance().getNearbyGroup(MFUApplication.getInstance().getUid(), location.getLongitude() + "", location.getLatitude() + "", this);
    }
    @Override
    public void getNearbyGroupSuccess(List<MarkerBean> lists) {
        // A null list, or a reply after the fragment has left its activity, leaves the current
        // markers in place. Otherwise the markers of the last fix are removed first, so each fix
        // shows each group once.
        if(lists!=null&&isAdded()){
            map.clear();
            markerList.clear();
            markerList.addAll(lists);
            addMarker();
        }
    }
    /**
     * Each group gets its own inflated marker layout, because BitmapDescriptorFactory.fromView
     * captures the view as it is when called.
     */
    private void addMarker() {
        for (int i = 0; i < markerList.size(); i++) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.marker, null);
            TextView tvName = view.findViewById(R.id.marker_name);
            ImageView iv = view.findViewById(R.id.loc_iv);
            TextView groupNameTv = view.findViewById(R.id.marker_name1);
            MarkerBean markerBean = markerList.get(i);
            // The marker is added only once its image has loaded and been cropped to a circle, so
            // markers appear in load order, not list order; an image that never loads adds no
            // marker.
            Glide.with(getActivity()).load(markerList.get(i).getImage())
                    .apply(RequestOptions.circleCropTransform()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    iv.setImageDrawable(resource);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromView(view);
                    // The group's y is read as latitude and x as longitude, matching what
                    // onGetLocationSuccess saves.
                    LatLng latLng = new LatLng(Float.parseFloat(markerBean.getY()), Float.parseFloat(markerBean.getX()));
                    //在地图上添加Marker，并显示
                    MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
                    overlay = (Marker) map.addOverlay(options);
                    // The group travels with its marker in the extras, so the click listener can
                    // find it without searching markerList.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("marker", markerBean);
                    overlay.setExtraInfo(bundle);
                }
            });
        }
        // Set again on each reply, and replaces the previous listener.
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MarkerBean bean = (MarkerBean) marker.getExtraInfo().getSerializable("marker");
                showInfoWindow(bean);
                return false;
            }
        });
    }
    //让中心点居中到我的定位位置
    private void centerToMyLocat() {
        // Moves the camera to the last fix without changing the zoom.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        map.animateMapStatus(mapStatusUpdate);
    }
    /**
     * Builds an info window from a plain Button showing the group's name; tapping it opens
     * GroupLocationDetailActivity with the group as the "marker" extra.
     */
    private void showInfoWindow(MarkerBean bean) {
        Button desButton = new Button(getActivity());
        desButton.setBackgroundResource(R.drawable.bbbbg);
        desButton.setText(bean.getName());
        desButton.setTextColor(getResources().getColor(R.color.color_1F1F1F));
        desButton.setGravity(Gravity.CENTER);
        desButton.setPadding(Utils.dpToPx(10),0,Utils.dpToPx(10),Utils.dpToPx(10));
        // The window is placed at the group's own coordinates, y as latitude and x as longitude,
        // not at the tapped marker's position.
        LatLng latLng = new LatLng(Double.parseDouble(bean.getY()),Double.parseDouble(bean.getX()));
        // The -160 y offset lifts the window above the marker icon instead of covering it.
        InfoWindow mInfoWindow = new InfoWindow(desButton, latLng, -160);
        map.showInfoWindow(mInfoWindow);
        desButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),GroupLocationDetailActivity.class).putExtra("marker",bean));
            }
        });
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        ToastUtil.showToastApplication(baseResponse.getMsg());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is told about the fragment's lifecycle, and the location layer is turned on
        // only while the fragment is resumed.
        mMapView.onResume();
        map.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        map.setMyLocationEnabled(false);
        super.onPause();
    }
    /**
     * fragment隐藏或显示回调
     *
     * @param hidden true隐藏, false显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the camera returns to the last fix; hiding it does
        // nothing more.
        if (!hidden) {
            centerToMyLocat();
            return;
        }
    }
    @Override
    public void onDestroy() {
        // Stops the location client, map view and orientation sensor, and ends the EventBus
        // registration made in onCreateView.
        if (locationUtil != null) {
            locationUtil.stop();
        }
        mMapView.onDestroy();
        myOrientationListener.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 得到方向角
     * @param x
     */
    @Override
    public void onOrientationChanged(float x) {
        mLastX = x;
        // The reported angle is shifted by 180 before use: x = 200 gives a direction of 20, and x
        // = 90 gives -90.
        mLastX = mLastX-180;
        LogUtil.d("mLastX:"+mLastX);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy( bdLocation.getRadius() )
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mLastX)
                .latitude( bdLocation.getLatitude() )
                .longitude( bdLocation.getLongitude() )
                .build();
        // 设置定位数据
        map.setMyLocationData( locData );
    }
}
