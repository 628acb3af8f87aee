/*
 * Supplies an adapter view with one row per HomeBean.CategoryBean, showing the category's name and
 * an image loaded through GlideUtils.
 */
package com.dradera.meetfriendsuser.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.activity.bean.HomeBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor's list, held by reference, so a null
     * dataList makes getCount throw.
     */
    private List<HomeBean.CategoryBean> categoryList = new ArrayList<>();

    public CategoryAdapter(Context context, List<HomeBean.CategoryBean> dataList) {
        this.context = context;
        this.categoryList = dataList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the category, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false so the row takes layout params from parent without being added to
        // it; the adapter view adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        ImageView categoryIcon = view.findViewById(R.id.category_icon);
        TextView categoryName = view.findViewById(R.id.category_name);
        categoryName.setText(categoryList.get(position).getName());
        GlideUtils.setImages(categoryList.get(position).getImage(), categoryIcon);
        return view;
    }
}
