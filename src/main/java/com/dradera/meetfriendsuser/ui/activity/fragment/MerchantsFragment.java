/*
 * Shows a list of MerchantsBean entries in a RecyclerView on the second page of a pager.
 * onCreateView inflates the layout and registers the view as page 1 of the host's pager. It then
 * binds the views and calls initView, which builds the adapter. setData can arrive before or after
 * the view exists, because the list field holds it until initView applies it.
 */
package com.dradera.meetfriendsuser.ui.activity.fragment;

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

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.ui.MainActivity;
import com.dradera.meetfriendsuser.ui.activity.activitys.ClassActivity;
import com.dradera.meetfriendsuser.ui.activity.adapter.MerchantsAdapter;
import com.dradera.meetfriendsuser.ui.activity.bean.MerchantsBean;

import java.util.List;

public class MerchantsFragment extends Fragment {
    @BindView(R.id.merchants_rv)
    RecyclerView merchantsRv;

    private MerchantsAdapter adapter;

    /**
     * Holds the latest list from setData so initView can apply it once the view is created.
     */
    private List<MerchantsBean> list;

    /**
     * A list that comes before onCreateView is kept for initView.
     */
    public void setData(List<MerchantsBean> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // The host is chosen by class name. A host whose name contains "MainActivity" uses the
        // pager in its activityFragment. Any other host is cast to ClassActivity, so the fragment
        // has to live in one of these two.
        if (getActivity().getClass().getName().contains("MainActivity")) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.activityFragment.activityVp.setObjectForPosition(view, 1);
        } else {
            ClassActivity classActivity = (ClassActivity) getActivity();
            classActivity.activityVp.setObjectForPosition(view, 1);
        }
        // Binding must come before initView, because initView uses merchantsRv.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public int getLayoutRes() {
        return R.layout.fragment_merchants;
    }

    public void initView() {
        merchantsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MerchantsAdapter(getActivity());
        // Turns off nested scrolling, so the list does not dispatch nested scroll events to its
        // parents.
        merchantsRv.setNestedScrollingEnabled(false);
        merchantsRv.setAdapter(adapter);
        adapter.setData(list);
    }

}
