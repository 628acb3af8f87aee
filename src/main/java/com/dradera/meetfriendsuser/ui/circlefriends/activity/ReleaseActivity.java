/*
 * initView reads the picked Uris, shows them through PhotoAdapter, and opens ImageShowHelper at
 * the tapped index. release reads both texts on the main thread and shows loading. A worker thread
 * then decodes each Uri with BitmapUtils and encodes it with Base64Utils. Back on the main thread,
 * CirclePresenter.releaseCircle sends the uid, text, address, the JSON list and the saved
 * "user_head". The presenter answers through releaseSuccess or onError, and both hide the loading
 * that release showed.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.circlefriends.adapter.PhotoAdapter;
import com.dradera.meetfriendsuser.ui.circlefriends.bean.RefreshEvent;
import com.dradera.meetfriendsuser.ui.circlefriends.presenter.CirclePresenter;
import com.dradera.meetfriendsuser.ui.circlefriends.viewer.IReleaseViewer;
import com.dradera.meetfriendsuser.utils.Base64Utils;
import com.dradera.meetfriendsuser.utils.BitmapUtils;
import com.dradera.meetfriendsuser.utils.SpUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a post: its text, the pictures picked on the feed (extra "uris", none for a text-only
 * post) and an address. Publishing sends the pictures as a JSON list of Base64 JPEGs; on success
 * the feed is told to refresh and this screen closes.
 */
public class ReleaseActivity extends BaseActivity implements IReleaseViewer {

    private EditText contentEt;
    private EditText addressEt;
    /**
     * This is never null after initView, because a missing extra becomes an empty list. A
     * text-only post therefore sends the JSON "[]".
     */
    private List<Uri> uris;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_release;
    }

    @Override
    public void initView() {
        contentEt = findViewById(R.id.content_et);
        addressEt = findViewById(R.id.address_et);
        uris = getIntent().getParcelableArrayListExtra("uris");
        if (uris == null) {
            uris = new ArrayList<>();
        }
        // The adapter takes strings, so each Uri is converted in the same order. That keeps a grid
        // position equal to its index in uris, which the tap handler relies on.
        List<String> pictures = new ArrayList<>();
        for (Uri uri : uris) {
            pictures.add(uri.toString());
        }
        GridView photoGv = findViewById(R.id.photo_gv);
        photoGv.setAdapter(new PhotoAdapter(this, pictures));
        photoGv.setOnItemClickListener((parent, view, i, id) -> new ImageShowHelper(this).showImageUris(uris, i));
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> release());
    }

    private void release() {
        showLoading();
        // Both texts are read here, before the worker starts, because views may be touched only on
        // the main thread.
        String name = contentEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        // Decoding and encoding the pictures is slow, so it runs off the main thread.
        new Thread(() -> {
            List<String> images = new ArrayList<>();
            for (Uri uri : uris) {
                Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(getContentResolver(), uri);
                images.add(Base64Utils.bitmapToBase64(bitmap));
            }
            // The request goes back to the main thread. Passing this makes the activity the viewer
            // that receives releaseSuccess or onError.
            runOnUiThread(() -> CirclePresenter.getInstance().releaseCircle(MFUApplication.getInstance().getUid(), name,
                    address, new Gson().toJson(images), SpUtils.getString("user_head", ""), this));
        }).start();
    }

    @Override
    public void releaseSuccess(String msg) {
        hideLoading();
        showToast(msg);
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    /**
     * Hides the loading shown by release and keeps the screen open, so the typed text and pictures
     * stay for another try.
     */
    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
