/*
 * Shows the current user's own album as a grid, lets them add pictures from a picker and remove
 * selected ones, and saves the whole album back to the server. getData fetches the profile, and
 * getPersonInfoSuccess fills albumList (one bean per grid photo, with its selection flag) and
 * uriList (the same images in the same order). AlbumAdapter draws one cell per image plus a
 * trailing add cell. Every save goes through uploadAlbum: a worker thread encodes uriList into
 * base64List, then AlbumHandler calls editMyInfo on the main thread. editInfoSuccess calls getData
 * again, so each successful save ends by rebuilding the local lists from the server's copy.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.config.AppConfig;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.AlbumBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IEditMyInfoViewer;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonCircleFriendsBean;
import com.dradera.meetfriendsuser.ui.nearby.bean.PersonInfoBean;
import com.dradera.meetfriendsuser.ui.nearby.presenter.NearbyPresenter;
import com.dradera.meetfriendsuser.ui.nearby.viewer.IPersonHomeViewer;
import com.dradera.meetfriendsuser.utils.Base64Utils;
import com.dradera.meetfriendsuser.utils.BitmapUtils;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.Utils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumManageActivity extends BaseActivity implements IPersonHomeViewer, IEditMyInfoViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.album_grid)
    GridView albumGrid;
    @BindView(R.id.delete_album_layout)
    RelativeLayout deleteAlbumTv;

    /**
     * True from the first press of the right label until the second; the adapter reads it to
     * decide whether taps toggle selection and whether selection marks are kept.
     */
    private boolean isEdit;
    private RxPermissions rxPermissions;
    private AlbumAdapter adapter;
    /**
     * Positions match grid positions and uriList indexes, so index i means the same picture in
     * both lists.
     */
    private List<AlbumBean> albumList;
    /**
     * Kept in step with albumList: rebuilt after deletes and on load, appended after picking. It
     * is what gets uploaded and what the full-screen viewer pages through.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Filled by the worker thread in uploadAlbum and turned into a JSON array by AlbumHandler.
     */
    private List<String> base64List = new ArrayList<>();
    /**
     * Carries the "payload ready" message from the upload thread back to the thread that created
     * it.
     */
    private AlbumHandler handler;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_album_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText("相册管理");
        tvRight.setText("编辑");
        tvRight.setTextColor(getResources().getColor(R.color.color_3997F0));
        rxPermissions = new RxPermissions(this);
        // Created here on the main thread, so its messages are handled on the main looper, where
        // editMyInfo is called.
        handler = new AlbumHandler(this);
        adapter = new AlbumAdapter();
        albumList = new ArrayList<>();
        // The loading indicator stays up until getPersonInfoSuccess or onError hides it.
        showLoading();
        getData();
    }

    /**
     * The current uid is passed as both arguments, so the profile fetched is the user's own; the
     * result arrives in getPersonInfoSuccess or onError.
     */
    public void getData() {
        NearbyPresenter.getInstance().
                getPersonInfo(MFUApplication.getInstance().getUid(),
                        MFUApplication.getInstance().getUid(), this);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.delete_album_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The label's own text acts as the mode flag: while it reads "编辑" a tap enters
                // edit mode, and with any other text the tap saves and leaves edit mode.
                if (tvRight.getText().toString().equals("编辑")) {
                    isEdit = true;
                    tvRight.setText("完成");
                    deleteAlbumTv.setVisibility(View.VISIBLE);
                } else {
                    // Deletions are only sent to the server here, because the delete button
                    // changes only the local lists. notifyDataSetChanged then redraws with isEdit
                    // false, which hides visible marks and clears those beans' flags.
                    uploadAlbum();
                    isEdit = false;
                    tvRight.setText("编辑");
                    deleteAlbumTv.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_album_layout:
                // Removing through the iterator lets the list shrink during the walk without a
                // ConcurrentModificationException.
                Iterator<AlbumBean> iterator = albumList.iterator();
                while (iterator.hasNext()) {
                    AlbumBean next = iterator.next();
                    if (next.isSelect()) {
                        iterator.remove();
                    }
                }
                // uriList is rebuilt from the surviving beans so positions still line up. For
                // example, [A, B, C] with B selected becomes [A, C] in both lists.
                uriList.clear();
                for (int i = 0; i < albumList.size(); i++) {
                    uriList.add(albumList.get(i).getImage());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 获取系统权限
     */
    public void requestPermission(int count) {
        // request emits a single Boolean that is true only when all four permissions are granted.
        // On denial the picker is not opened and no message is shown.
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // SELECT_MORE_PHOTO is the request code checked in onActivityResult. count caps how
                            // many images can be picked at once.
                            Utils.openAlbum(AlbumManageActivity.this, AppConfig.SELECT_MORE_PHOTO, count);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled, so a cancelled pick leaves both lists
        // unchanged.
        if (requestCode == AppConfig.SELECT_MORE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            for (int i = 0; i < uris.size(); i++) {
                uriList.add(uris.get(i));
                AlbumBean albumBean = new AlbumBean();
                albumBean.setImage(uris.get(i));
                albumBean.setSelect(false);
                albumList.add(albumBean);
            }
            // Adding photos saves at once, without pressing the edit label. The new local Uris are
            // Base64-encoded and the existing URLs are sent back unchanged.
            uploadAlbum();
        }
    }


    /**
     * Builds the payload off the main thread, then posts to the handler, which sends it from the
     * main thread. A Uri containing "http" is sent as its URL string; any other Uri is decoded and
     * sent as Base64. For example, [remote URL, local content Uri] becomes [that URL, Base64 of
     * the local bitmap]. base64List is emptied at the start of each upload, so a failed one leaves
     * nothing behind.
     */
    public void uploadAlbum() {
        // Hidden again by editInfoSuccess or onError.
        showLoading();
        base64List.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < uriList.size(); i++) {
                    Uri uri = uriList.get(i);
                    if (uri.toString().contains("http")) {
                        base64List.add(uri.toString());
                    } else {
                        Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(AlbumManageActivity.this.getContentResolver(), uri);
                        base64List.add(Base64Utils.bitmapToBase64(bitmap));
                    }

                }
                // what = 1 is the only code AlbumHandler acts on.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void editInfoSuccess(String s) {
        hideLoading();
        // Reloading replaces any local content Uris with the URLs the server now holds.
        getData();
    }

    @Override
    public void getPersonInfoSuccess(PersonInfoBean bean) {
        hideLoading();
        List<String> list = bean.getImages();
        // All three lists are cleared before refilling, so a reload never duplicates entries.
        albumList.clear();
        uriList.clear();
        base64List.clear();
        // An empty or missing image list still sets the adapter, so the grid shows only the add
        // cell.
        if (list == null || list.size() == 0) {
            albumGrid.setAdapter(adapter);
        } else {
            for (int i = 0; i < list.size(); i++) {
                AlbumBean albumBean = new AlbumBean();
                // Server images are stored as parsed URLs, so uploadAlbum's "http" check sends
                // them back as strings rather than re-encoding them.
                albumBean.setImage(Uri.parse(list.get(i)));
                albumBean.setSelect(false);
                albumList.add(albumBean);
            }
            albumGrid.setAdapter(adapter);
            for (int i = 0; i < albumList.size(); i++) {
                uriList.add(albumList.get(i).getImage());
            }

        }
    }

    @Override
    public void getPersonInfoCircleFriendsSuccess(List<PersonCircleFriendsBean> list) {

    }

    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        showToast(baseResponse.getMsg());
    }

    /**
     * getCount is the number of images plus one, and the last position (i == albumList.size()) is
     * the add cell. With 3 photos there are 4 cells, and position 3 shows the add drawable.
     */
    public class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return albumList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return albumList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, final ViewGroup viewGroup) {
            final AlbumHolder viewHolder;
            View view;
            // A new cell inflates item_album and stores its two image views in the tag. A recycled
            // cell reuses them through getTag.
            if (convertView == null) {
                viewHolder = new AlbumHolder();
                view = LayoutInflater.from(AlbumManageActivity.this).inflate(R.layout.item_album, viewGroup, false);
                viewHolder.photoIv = view.findViewById(R.id.photo_iv);
                viewHolder.selectIv = view.findViewById(R.id.select_iv);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (AlbumHolder) view.getTag();
            }
            if (isEdit) {
                // In edit mode the mark follows the bean, so a recycled cell shows its own selection.
                viewHolder.selectIv.setVisibility(i < albumList.size() && albumList.get(i).isSelect() ? View.VISIBLE : View.GONE);
            } else {
                // Outside edit mode, a mark still showing from an edit session is hidden and the
                // bean is unselected, so the next edit session starts with nothing selected.
                if (i < albumList.size()) {
                    if (viewHolder.selectIv.getVisibility() == View.VISIBLE) {
                        viewHolder.selectIv.setVisibility(View.GONE);
                        albumList.get(i).setSelect(false);
                    }
                }
            }
            if (i < albumList.size()) {
                // Photo cells load the bean's Uri with rounded corners of radius 4. The add cell
                // loads a drawable through the application context.
                GlideUtils.setImageFillet(4, albumList.get(i).getImage(), viewHolder.photoIv);
            } else {
                Glide.with(MFUApplication.getInstance()).load(R.drawable.addd).into(viewHolder.photoIv);
            }
            // A new listener is set on every bind, capturing this position and holder, so a
            // recycled view acts on the item it now shows.
            viewHolder.photoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Photo cells open the viewer in normal mode or toggle selection in edit
                    // mode. The trailing add cell opens the picker.
                    if (i < albumList.size()) {
                        if (!isEdit) {
                            new ImageShowHelper(AlbumManageActivity.this).showImageUris(uriList, i);
                        } else {
                            if (i < albumList.size()) {
                                // The visible mark and the bean's flag are flipped together. The
                                // delete button later removes every bean whose flag is set.
                                if (viewHolder.selectIv.getVisibility() == View.VISIBLE) {
                                    viewHolder.selectIv.setVisibility(View.GONE);
                                    albumList.get(i).setSelect(false);
                                } else {
                                    viewHolder.selectIv.setVisibility(View.VISIBLE);
                                    albumList.get(i).setSelect(true);
                                }
                            }

                        }
                    } else {
                        // The add cell does nothing in edit mode. Outside it, the picker allows up
                        // to 9 images per pick.
                        if (!isEdit) {
                            requestPermission(9);
                        }
                    }
                }
            });
            return view;
        }
    }

    public class AlbumHolder {
        ImageView photoIv;
        ImageView selectIv;
    }

    /**
     * Handles message 1 by sending the album save request from the main thread.
     */
    public class AlbumHandler extends Handler {
        WeakReference<AlbumManageActivity> mWeakReference;

        public AlbumHandler(AlbumManageActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlbumManageActivity activity = mWeakReference.get();
            switch (msg.what) {
                case 1:
                    // Only the album argument carries data, as a JSON array of base64List; the
                    // other fields are passed as empty strings. The activity receives the result
                    // through editInfoSuccess or onError.
                    MyPresenter.getInstance().editMyInfo(MFUApplication.getInstance().getUid(),
                            "",
                            "",
                            "",
                            "",
                            new Gson().toJson(base64List),
                            "", activity);
                    break;
            }
        }
    }
}
