/*
 * Fetches the current user's coupons for one tab through HomePresenter, shows them in a
 * RecyclerView and broadcasts how many came back. currentTab() stores the tab and amount and then
 * calls getData. Tab 0 requests with "1" and any other tab with "0", always passing the
 * application's uid and the stored amount. On success the list is kept, handed to the adapter if
 * initView has already built it, and counted in a CouponsNumEvent. Failures show the response
 * message as a toast.
 */
package com.dradera.meetfriendsuser.ui.activity.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseFragment;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.activity.adapter.CouponsAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.CoupinsBean;
import com.dradera.meetfriendsuser.ui.activity.bean.CouponsNumEvent;
import com.dradera.meetfriendsuser.ui.activity.presenter.HomePresenter;
import com.dradera.meetfriendsuser.ui.activity.viewer.ICouponsViewer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponsFragment extends BaseFragment implements ICouponsViewer {
    @BindView(R.id.coupons_rv)
    RecyclerView couponsRv;

    private CouponsAdapter adapter;
    /**
     * Defaults to 0 until currentTab() is called, so an early fetch uses the tab-0 branch.
     */
    private int currentTab;
    /**
     * Null until currentTab() sets it, and it is sent to the presenter unchanged.
     */
    private String money;
    /**
     * A reply that comes before initView is kept for it.
     */
    private List<CoupinsBean> list;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons;
    }

    /**
     * Each call stores the tab and amount, then fetches again.
     */
    public void currentTab(int currentTab, String money) {
        this.currentTab = currentTab;
        this.money = money;
        getData();
    }

    @Override
    public void initView() {
        couponsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponsAdapter(getActivity(),1);
        couponsRv.setAdapter(adapter);
        // Applies any list that arrived before the view existed, together with the stored tab.
        adapter.setData(list, currentTab);
    }

    public void getData() {
        if (currentTab == 0) {
            HomePresenter.getInstance().getCoupons(MFUApplication.getInstance().getUid(), money, "1", this);
        } else {
            HomePresenter.getInstance().getCoupons(MFUApplication.getInstance().getUid(), money, "0", this);
        }
    }

    @Override
    public void getCouponsListSuccess(List<CoupinsBean> list) {
        this.list = list;
        // The adapter is null before initView runs. In that case the list stays in the field and
        // initView applies it later.
        if (adapter != null) {
            adapter.setData(list, currentTab);
        }
        if (currentTab == 0){
            // Tab 0 posts type "1" and every other tab posts type "2". The count is "0" for a null
            // or empty list, otherwise the size as text, for example "3" for three coupons.
            EventBus.getDefault().post(new CouponsNumEvent("1",list==null||list.size()==0?"0":list.size()+""));
        }else {
            EventBus.getDefault().post(new CouponsNumEvent("2",list==null||list.size()==0?"0":list.size()+""));
        }
    }

    @Override
    public void onError(BaseResponse response) {
        showToast(response.getMsg());
    }
}
