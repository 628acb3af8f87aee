/*
 * Shows the user's groups in an expandable list with two sections: groups the user created and
 * groups the user joined. On view creation it hands its view to the ContactsActivity pager at
 * position 1, subscribes to EventBus, binds views and requests the group list through ImPresenter.
 * Each reply rebuilds list as two inner lists and installs a fresh adapter that reads that list
 * directly. Tapping a group builds a UserInfo for it and opens the chat through MFUHelper. Three
 * bus events reload the list: a new GroupBean, an ExitGroupEvent and a GroupEvent carrying a name
 * filter.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.im.bean.ExitGroupEvent;
import com.dradera.meetfriendsuser.ui.im.bean.GroupBean;
import com.dradera.meetfriendsuser.ui.im.bean.GroupEvent;
import com.dradera.meetfriendsuser.ui.im.help.MFUHelper;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IGroupViewer;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;
import com.dradera.meetfriendsuser.widget.CustomerExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends Fragment implements IGroupViewer {
    @BindView(R.id.expend_list)
    CustomerExpandableListView expendList;
    /**
     * Replaced with a new instance on every reply; the inner class reads list from this fragment
     * rather than holding its own copy.
     */
    private GroupAdapter groupAdapter;
    /**
     * The outer index is the section: 0 comes from getList and 1 from getJ_list. The field is null
     * until the first reply, and an inner list may itself be null.
     */
    private List<List<GroupBean.ChildBean>> list;
    /**
     * Written only by groupBusEvent; the initial load and the new-group and exit-group reloads
     * send an empty filter instead.
     */
    private String name="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        ((ContactsActivity) getActivity()).contactVp.setObjectForPosition(view, 1);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which dereferences expendList.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        expendList.setNestedScrollingEnabled(true);
        // Initial load with an empty name filter.
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(),"" ,this);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets ExpandableListView expand or collapse the section itself.
                return false;
            }
        });
        expendList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                UserInfo userInfo = new UserInfo();
                // The group id goes into the UserInfo id field, with isFriends and isGroup both
                // set to "1", so the chat is opened for the group rather than for a person.
                userInfo.setId(list.get(groupPosition).get(childPosition).getGroupid());
                userInfo.setName(list.get(groupPosition).get(childPosition).getName());
                userInfo.setImage(list.get(groupPosition).get(childPosition).getImage());
                userInfo.setIsFriends("1");
                userInfo.setIsGroup("1");
                MFUHelper.getInstance().toChatActivity(getActivity(),userInfo);
                // True marks the child click as handled.
                return true;
            }
        });
    }

    @Override
    public void getGroupSuccess(GroupBean bean) {
        // A fresh outer list is built on each reply, always with exactly two entries in section
        // order, even when one inner list is null or empty.
        list = new ArrayList<>();
        list.add(bean.getList());
        list.add(bean.getJ_list());
        // A new adapter is created and set on every reply instead of the old one being notified.
        groupAdapter = new GroupAdapter();
        expendList.setAdapter(groupAdapter);
    }

    @Override
    public void onError(BaseResponse response) {
        ToastUtil.showToastApplication(response.getMsg());
    }

    public class GroupAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // This is 2 after any reply and 0 before the first one.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (list != null && list.size() > 0) {
                // A null or empty inner list yields no children. For example, a user who has
                // joined no groups sees the second section with no rows.
                if (list.get(groupPosition) != null && list.get(groupPosition).size() > 0) {
                    return list.get(groupPosition).size();
                }
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are simply the positions.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder = null;
            // A new row inflates its views and caches them in a GroupHolder tag; a recycled row
            // reads them back from the tag.
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_group_group, parent, false);
                groupHolder.itemGroupTv = (TextView) convertView.findViewById(R.id.item_group_tv);
                groupHolder.itemGroupNum = (TextView) convertView.findViewById(R.id.item_group_num);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // Position 0 gets the created-groups title and any other position gets the
            // joined-groups title, matching the order in which getGroupSuccess fills list.
            if (groupPosition == 0) {
                groupHolder.itemGroupTv.setText("我创建的群聊");
            } else {
                groupHolder.itemGroupTv.setText("我加入的群聊");
            }
            // The count is the inner list's size, or 0 when it is null. For example, three joined
            // groups show "3" on the second header.
            groupHolder.itemGroupNum.setText((list.get(groupPosition) == null ? 0 : list.get(groupPosition).size()) + "");
            // The left drawable follows the expanded state: e_d when expanded and e_r when
            // collapsed.
            if (isExpanded) {
                groupHolder.itemGroupTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_d, 0, 0, 0);
            } else {
                groupHolder.itemGroupTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.e_r, 0, 0, 0);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder cHolder = null;
            // Same holder reuse as the header rows, using a ChildHolder.
            if (convertView == null) {
                cHolder = new ChildHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_child, parent, false);
                cHolder.item_child_iv = (ImageView) convertView.findViewById(R.id.item_child_iv);
                cHolder.item_child_name = (TextView) convertView.findViewById(R.id.item_child_name);
                cHolder.tag_tv = (TextView) convertView.findViewById(R.id.tag_tv);
                convertView.setTag(cHolder);
            } else {
                cHolder = (ChildHolder) convertView.getTag();
            }
            // Name, avatar and tag are rewritten on every bind, so a recycled row never keeps the
            // previous group's values.
            cHolder.item_child_name.setText(list.get(groupPosition).get(childPosition).getName());
            // The group image is loaded as a circle into the cached ImageView.
            GlideUtils.setImageCircle(list.get(groupPosition).get(childPosition).getImage(), cHolder.item_child_iv);
            // The tag text comes from the group's getTable value.
            cHolder.tag_tv.setText(list.get(groupPosition).get(childPosition).getTable());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the OnChildClickListener set in initView to receive
            // taps.
            return true;
        }

    }

    /**
     * Cached views of a section header row: the title and the group count.
     */
    public class GroupHolder {
        TextView itemGroupTv;
        TextView itemGroupNum;
    }

    /**
     * Cached views of a group row: avatar, name and tag.
     */
    public class ChildHolder {
        ImageView item_child_iv;
        TextView item_child_name;
        TextView tag_tv;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newGroupBusEvent(GroupBean event) {
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(),"" ,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitGroupBusEvent(ExitGroupEvent event) {
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(),"" ,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupBusEvent(GroupEvent event) {
        // The filter is kept in name, and the reload sends it.
        name=event.name;
        ImPresenter.getInstance().getGroupList(MFUApplication.getInstance().getUid(),name ,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
