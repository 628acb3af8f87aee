/*
 * Binds seven views of ContactsActivity's layout to its fields: the title bar's three views, the
 * search box, the two tab labels and the pager. It sends taps on the back button, the create-group
 * button and both tab labels to the activity's onClick through debouncing listeners. Each lookup
 * throws, naming the field, when the view is missing or of the wrong type. unbind clears the
 * fields, then detaches the four listeners through the view references kept here, and may run only
 * once.
 */
package com.dradera.meetfriendsuser.ui.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.widget.ContactsViewPager;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    /**
     * There is one entry per view that has a listener. The title, search box and pager are only
     * assigned, so they need none.
     */
    private View tvLeftView;
    private View tvRightView;
    private View friendTabTvView;
    private View groupTabTvView;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        View view;
        // If a later layout change drops tv_left or changes its type, the app fails here at bind
        // time with this description, instead of later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search box is bound as a field only. Its text watcher is added later in
        // ContactsActivity.initView, so that method must run after this binding.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.friend_tab_tv, "field 'friendTabTv' and method 'onClick'");
        target.friendTabTv = Utils.castView(view, R.id.friend_tab_tv, "field 'friendTabTv'", TextView.class);
        friendTabTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_tab_tv, "field 'groupTabTv' and method 'onClick'");
        target.groupTabTv = Utils.castView(view, R.id.group_tab_tv, "field 'groupTabTv'", TextView.class);
        groupTabTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is cast to ContactsViewPager, so the layout must declare that class for
        // contact_vp. Its resetHeight is called on every page change.
        target.contactVp = Utils.findRequiredViewAsType(source, R.id.contact_vp, "field 'contactVp'", ContactsViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // This guard makes a second unbind throw instead of reaching the already nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.searchEt = null;
        target.friendTabTv = null;
        target.groupTabTv = null;
        target.contactVp = null;

        // The listeners are removed through the references kept here, because the target's fields
        // were nulled just above.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        friendTabTvView.setOnClickListener(null);
        friendTabTvView = null;
        groupTabTvView.setOnClickListener(null);
        groupTabTvView = null;
    }
}
