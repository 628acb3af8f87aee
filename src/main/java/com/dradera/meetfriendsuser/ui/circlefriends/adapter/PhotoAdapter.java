/*
 * Feeds a grid with one square picture cell per string in the list. It reuses the cell the grid
 * hands back when there is one, and loads each address through GlideUtils. The adapter keeps the
 * caller's list itself, not a copy, so changes to it show up once the grid is told to refresh.
 */
package com.dradera.meetfriendsuser.ui.circlefriends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

/**
 * The pictures of a post, one square cell each, in a grid. Taps are the grid's item clicks.
 */
public class PhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public PhotoAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid hands back only cells this adapter built, so the cast holds. Null means a new
        // cell must be made.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // As tall as the column is wide.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This runs for new and reused cells alike, so a recycled cell is reloaded with the
        // picture at its new position instead of keeping the old one.
        GlideUtils.setImageFillet(4, mList.get(position), imageView);
        return imageView;
    }
}
