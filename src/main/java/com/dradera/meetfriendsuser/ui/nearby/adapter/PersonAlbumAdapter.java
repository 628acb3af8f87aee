/*
 * Shows a grid or list of image URLs as rounded thumbnails, and opens a full-screen viewer on tap.
 * Each row holds only one ImageView. A tap hands the whole URL list and the tapped index to
 * ImageShowHelper. Until setData runs the list is null and nothing is bound.
 */
package com.dradera.meetfriendsuser.ui.nearby.adapter;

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

/**
 * function: 相册列表适配器
 */
public class PersonAlbumAdapter  extends RecyclerView.Adapter<PersonAlbumAdapter.PersonAlbumHolder> {
    private Context mContext;
    /**
     * Image URLs, one per row, kept by reference.
     */
    private List<String> mList;

    public PersonAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the URL list and forces every row to rebind; null empties the list.
     */
    public void setData(List<String> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PersonAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_person_album, parent, false);
        return new PersonAlbumHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonAlbumHolder holder, final int position) {
        // Loads the URL into the thumbnail through GlideUtils.setImageFillet, passing 4 as its
        // first argument.
        GlideUtils.setImageFillet(4,mList.get(position),holder.itemPicIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the full list with the tapped index lets the viewer open on the tapped
                // picture. For example, tapping the third thumbnail passes position 2.
                new ImageShowHelper(mContext).showImageUrls(mList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null){
            return mList.size();
        }
        return 0;
    }

    public class PersonAlbumHolder extends RecyclerView.ViewHolder{
        ImageView itemPicIv;
        public PersonAlbumHolder(@NonNull View itemView) {
            super(itemView);
            itemPicIv = itemView.findViewById(R.id.item_pic_iv);
        }
    }
}
