/*
 * Connects PersonHomeActivity to its layout: each annotated field receives its view, and five
 * views send their clicks to the activity's onClick. Both constructors must run after the content
 * view is set, and unbind has to be called at most once, before the views are released. The five
 * stored views exist so that unbind can remove their click listeners.
 */
package com.dradera.meetfriendsuser.ui.nearby.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.meetfriendsuser.R;

public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is cleared in unbind, and unbind uses that to detect a second
     * call.
     */
    private PersonHomeActivity target;

    /**
     * Each of these five views holds a listener that points back to target. They are kept so that
     * unbind can detach those listeners.
     */
    private View view7f090b9b;
    private View view7f090068;
    private View view7f090dec;
    private View view7f090640;
    private View view7f09066f;

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // Uses the window's decor view as the root of the view search, so the views are looked up
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has the
        // wrong type. The quoted text names the field in that error.
        target.homeCoverIv = Utils.findRequiredViewAsType(source, R.id.home_cover_iv, "field 'homeCoverIv'", ImageView.class);
        target.personIv = Utils.findRequiredViewAsType(source, R.id.person_iv, "field 'personIv'", ImageView.class);
        target.personHandLayout = Utils.findRequiredViewAsType(source, R.id.person_hand_layout, "field 'personHandLayout'", RelativeLayout.class);
        target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", TextView.class);
        target.personIdTv = Utils.findRequiredViewAsType(source, R.id.person_id_tv, "field 'personIdTv'", TextView.class);
        target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
        target.focusNumTv = Utils.findRequiredViewAsType(source, R.id.focus_num_tv, "field 'focusNumTv'", TextView.class);
        target.homeCoverTv = Utils.findRequiredViewAsType(source, R.id.home_cover_tv, "field 'homeCoverTv'", TextView.class);
        // This view is both bound to a field and used for clicks, so it is looked up first and
        // then cast. That way the same instance gets the listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.say_hello_layout, "field 'sayHelloLayout' and method 'onClick'");
        target.sayHelloLayout = Utils.castView(view, R.id.say_hello_layout, "field 'sayHelloLayout'", LinearLayout.class);
        view7f090b9b = view;
        // DebouncingOnClickListener ignores a click that comes in before an earlier one has been
        // handled. This stops a double tap from opening two chats or sending two follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click goes to the same onClick, which tells the five views apart by their
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_friend_layout, "field 'addFriendLayout' and method 'onClick'");
        target.addFriendLayout = Utils.castView(view, R.id.add_friend_layout, "field 'addFriendLayout'", LinearLayout.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.albumRv = Utils.findRequiredViewAsType(source, R.id.album_rv, "field 'albumRv'", RecyclerView.class);
        target.circleFriendsRv = Utils.findRequiredViewAsType(source, R.id.circle_friends_rv, "field 'circleFriendsRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f090dec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addFriendTv = Utils.findRequiredViewAsType(source, R.id.add_friend_tv, "field 'addFriendTv'", TextView.class);
        target.sayHelloTv = Utils.findRequiredViewAsType(source, R.id.say_hello_tv, "field 'sayHelloTv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.fans_layout, "field 'fansLayout' and method 'onClick'");
        target.fansLayout = Utils.castView(view, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
        view7f090640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.focus_layout, "field 'focusLayout' and method 'onClick'");
        target.focusLayout = Utils.castView(view, R.id.focus_layout, "field 'focusLayout'", LinearLayout.class);
        view7f09066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHomeActivity target = this.target;
        // A second call to unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the activity from holding views after it is released.
        target.homeCoverIv = null;
        target.personIv = null;
        target.personHandLayout = null;
        target.personNameTv = null;
        target.personIdTv = null;
        target.fansNumTv = null;
        target.focusNumTv = null;
        target.homeCoverTv = null;
        target.sayHelloLayout = null;
        target.addFriendLayout = null;
        target.albumRv = null;
        target.circleFriendsRv = null;
        target.refreshLayout = null;
        target.tvLeft = null;
        target.addFriendTv = null;
        target.sayHelloTv = null;
        target.titleLayout = null;
        target.scrollView = null;
        target.fansLayout = null;
        target.focusLayout = null;
        target.btnLayout = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which refers to the activity.
        view7f090b9b.setOnClickListener(null);
        view7f090b9b = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f090dec.setOnClickListener(null);
        view7f090dec = null;
        view7f090640.setOnClickListener(null);
        view7f090640 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;
    }
}
