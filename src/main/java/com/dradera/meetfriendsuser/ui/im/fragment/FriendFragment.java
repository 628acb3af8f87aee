/*
 * Shows the logged-in user's friends in a RecyclerView that fills the first page of the
 * ContactsActivity pager. On view creation it hands its view to the pager at position 0,
 * subscribes to EventBus, binds views and requests the list through ImPresenter. ImPresenter
 * answers through getFriendListSuccess or onError. A FriendEvent replaces the name filter and
 * reloads from page 1. The bus subscription made in onCreateView is released in onDestroy.
 */
package com.dradera.meetfriendsuser.ui.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.im.activity.ContactsActivity;
import com.dradera.meetfriendsuser.ui.im.adapter.FriendAdapter;
import com.dradera.meetfriendsuser.ui.im.bean.FriendBean;
import com.dradera.meetfriendsuser.ui.im.bean.FriendEvent;
import com.dradera.meetfriendsuser.ui.im.presenter.ImPresenter;
import com.dradera.meetfriendsuser.ui.im.viewer.IFriendViewer;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends Fragment implements IFriendViewer {
    /**
     * Backing rows given to the adapter; it is refilled in place on each reply, so the adapter
     * keeps the same list object.
     */
    List<FriendBean> mList = new ArrayList<FriendBean>();
    @BindView(R.id.friend_rv)
    RecyclerView friendRv;
    private FriendAdapter adapter;
    /**
     * Sent as a string with each request; the only value ever assigned is 1.
     */
    private int page = 1;
    /**
     * Name filter sent with each request; it starts empty and is replaced by every FriendEvent.
     */
    private String name="";

    public void getData() {
        // Sends the uid, the page as a string, the fixed value "1000000000", the name filter and
        // an empty last argument, with this fragment as the callback.
        ImPresenter.getInstance().getFriendList(MFUApplication.getInstance().getUid(), page + "", "1000000000", name,"", this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        ((ContactsActivity) getActivity()).contactVp.setObjectForPosition(view, 0);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which dereferences friendRv.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        friendRv.setNestedScrollingEnabled(true);
        // The manager reports that it cannot scroll vertically, so the list never scrolls by
        // itself and moves only with its enclosing container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        friendRv.setLayoutManager(linearLayoutManager);
        adapter = new FriendAdapter(getActivity());
        friendRv.setAdapter(adapter);
        // First load, sent once the adapter is in place so that a reply always has somewhere to
        // go.
        getData();
    }


    @Override
    public void getFriendListSuccess(List<FriendBean> list) {
        // A null reply keeps the rows already shown.
        if(list==null){
            return;
        }
        // Each reply is the whole (filtered) list, so it replaces the rows shown.
        mList.clear();
        mList.addAll(list);
        adapter.setData(mList);
    }

    @Override
    public void onError(BaseResponse response) {
        // The server's message is shown as an application-level toast.
        ToastUtil.showToastApplication(response.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendBusEvent(FriendEvent event) {
        // Stores the filter, resets the page and reloads with them.
        name=event.name;
        page=1;
        getData();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
