/*
 * Shows a list of image URLs as thumbnails with rounded corners. Tapping a thumbnail opens
 * ImageShowHelper with the full list and the tapped index. setData replaces the list and refreshes
 * all rows. getItemCount reports 0 while no list is set, so binding never runs against null.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.common.ImageShowHelper;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class StoreAlbumAdapter extends RecyclerView.Adapter<StoreAlbumAdapter.StoreAlbumHolder> {

    private Context mContext;
    private List<String> mList;

    public StoreAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_album, parent, false);
        return new StoreAlbumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreAlbumHolder holder, int position) {
        // The 4 is passed to GlideUtils as the fillet size, and the URL at this position is loaded
        // into the holder's image.
        GlideUtils.setImageFillet(4, mList.get(position), holder.albumIv);
        holder.albumIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new helper. It gets the whole URL list plus the tapped index
                // rather than the single image. For example, tapping the third thumbnail passes
                // all URLs and index 2.
                ImageShowHelper helper = new ImageShowHelper(mContext);
                helper.showImageUrls(mList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class StoreAlbumHolder extends RecyclerView.ViewHolder {
        ImageView albumIv;

        public StoreAlbumHolder(@NonNull View itemView) {
            super(itemView);
            albumIv = itemView.findViewById(R.id.item_album_iv);
        }
    }
}
