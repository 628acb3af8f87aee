/*
 * Full-screen image viewer dialog that pages through either a list of URL strings or a list of
 * Uris in a ViewPager, loading each page with Glide into a zoomable PhotoView. The show methods
 * store the list, set type to 0 for URLs or 1 for Uris, and call setData, which clamps the start
 * index, attaches a new adapter and shows the dialog. The adapter reads type and the matching list
 * on every call, so both must stay unchanged while the dialog is open. Tapping an image dismisses
 * the dialog.
 */
package com.dradera.meetfriendsuser.common;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dradera.meetfriendsuser.R;

import java.util.List;

public class ImageShowHelper extends Dialog {
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    protected Context context;
    protected List<String> imageUrls;
    protected List<Uri> imageUris;
    PhotosAdapter adapter;

    /**
     * 0 selects imageUrls and 1 selects imageUris; any other value gives an empty pager.
     */
    int type = 0;

    /**
     * Content and bindings are set in the constructor, so vpPhotos is ready before any show call.
     */
    protected ImageShowHelper(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        setContentView(R.layout.dialog_image_show);
        ButterKnife.bind(this);

    }

    public ImageShowHelper(@NonNull Context context) {
        this(context, R.style.AppFullTheme);
    }

    public void showImageUrls(List<String> imageUrls) {
        showImageUrls(imageUrls, 0);
    }

    public void showImageUrls(List<String> imageUrls, int pos) {
        adapter = new PhotosAdapter();
        this.imageUrls = imageUrls;
        type = 0;
        // Only null stops here; an empty list goes on to setData and shows a pager with no pages.
        if (imageUrls == null) return;
        setData(pos);

    }

    public void showImageUris(List<Uri> imageUrls) {
        showImageUris(imageUrls, 0);
    }

    public void showImageUris(List<Uri> imageUrls, int pos) {
        adapter = new PhotosAdapter();
        this.imageUris = imageUrls;
        type = 1;
        // A null or empty Uri list returns without showing the dialog.
        if (imageUrls == null || imageUrls.size() == 0) return;
        setData(pos);

    }

    protected void setData(int pos) {
        switch (type) {
            case 0:
                // An index past the end falls back to the first image: pos 5 with 3 URLs opens at
                // 0. Smaller indexes are used as given.
                if (pos >= imageUrls.size()) pos = 0;
                break;
            case 1:
                if (pos >= imageUris.size()) pos = 0;
                break;
            default:
                break;
        }
        // The adapter is attached before setCurrentItem, so the pager has pages to move to.
        vpPhotos.setAdapter(adapter);
        vpPhotos.setCurrentItem(pos);
        this.show();

    }


    private class PhotosAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            switch (type) {
                case 0:
                    return imageUrls != null ? imageUrls.size() : 0;
                case 1:
                    return imageUris != null ? imageUris.size() : 0;
                default:
                    return 0;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the PhotoView itself, so identity is the matching test.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            // Lets the user pinch the image down to half its fitted scale.
            photoView.setMinimumScale((float) 0.5);
            switch (type) {
                case 0:
                    Glide.with(getContext())
                            .load(imageUrls.get(position))
                            .into(photoView);
                    break;
                case 1:
                    Glide.with(getContext())
                            .load(imageUris.get(position))
                            .into(photoView);
                    break;
                default:

                    break;
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageShowHelper.this.dismiss();
                }
            });
            // The view added here is removed again in destroyItem when the pager drops that page.
            container.addView(photoView);

            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);

        }
    }
}
