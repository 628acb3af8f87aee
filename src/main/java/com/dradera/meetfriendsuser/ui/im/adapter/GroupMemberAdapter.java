/*
 * Feeds group member tiles to an AdapterView, each with a head image, a name and a group-owner
 * badge. setData keeps the given list and, for an owner, appends up to two action tiles whose type
 * is above zero. getView then draws member tiles from name and image, and draws action tiles from
 * their drawable only. Views are reused through a holder stored in each row's tag.
 */
package com.dradera.meetfriendsuser.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.im.bean.GroupMemberBean;
import com.dradera.meetfriendsuser.utils.GlideUtils;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupMemberBean> mList;

    public GroupMemberAdapter(Context context) {
        mContext = context;
    }

    /**
     * When isOwner is set, tiles are appended to the passed list itself. Jia (type 1) is added
     * unless memberCount is 2000, and jian (type 2) is added when memberCount is above 1.
     * For example, memberCount 1 adds only jia.
     */
    public void setData(List<GroupMemberBean> list, boolean isOwner, int memberCount) {
        // Each call appends again to whatever list is passed, so reusing the same list adds the
        // tiles a second time. A null list with isOwner true throws on add.
        mList = list;
        if (isOwner) {
            if (memberCount != 2000) {
                GroupMemberBean bean = new GroupMemberBean();
                bean.setName("");
                bean.setDrawableId(R.drawable.jia);
                bean.setType(1);
                mList.add(bean);
            }
            if (memberCount > 1) {
                GroupMemberBean bean = new GroupMemberBean();
                bean.setName("");
                bean.setDrawableId(R.drawable.jian);
                bean.setType(2);
                mList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberHolder holder;
        // A fresh row inflates item_group_member and caches its three views in a holder tag. A
        // recycled row reads that holder back, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new GroupMemberHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false);
            holder.groupOwnerIv = convertView.findViewById(R.id.group_owner_iv);
            holder.memberHeadIv = convertView.findViewById(R.id.member_head_iv);
            holder.memberNameTv = convertView.findViewById(R.id.member_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberHolder) convertView.getTag();
        }
        GroupMemberBean bean = mList.get(position);
        // Both branches set visibility because a recycled row may still carry the badge state of
        // its previous member.
        if (bean.isGroupOwner()) {
            holder.groupOwnerIv.setVisibility(View.VISIBLE);
        } else {
            holder.groupOwnerIv.setVisibility(View.INVISIBLE);
        }
        // Type 0 marks a real member. Any positive type is an action tile that hides the name and
        // shows the bean's drawable resource.
        if (mList.get(position).getType() > 0) {
            holder.memberNameTv.setVisibility(View.GONE);
            holder.memberHeadIv.setImageResource(mList.get(position).getDrawableId());
        } else {
            holder.memberNameTv.setVisibility(View.VISIBLE);
            holder.memberNameTv.setText(bean.getName());
            GlideUtils.setImageCircle(bean.getImage(), holder.memberHeadIv);
        }
        return convertView;
    }

    public class GroupMemberHolder {

        ImageView groupOwnerIv;
        ImageView memberHeadIv;
        TextView memberNameTv;
    }

}
