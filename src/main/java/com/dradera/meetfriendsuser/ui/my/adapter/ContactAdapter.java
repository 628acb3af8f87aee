/*
 * Fills a list view with contacts through a BaseAdapter. Each row shows a letter header above the
 * first contact of that letter, an avatar, a name, and a label that marks a registered contact or
 * offers an invite. Tapping the label of an unregistered contact shows the host BaseActivity's
 * loading indicator and sends an invite for that contact's phone through MyPresenter, with this
 * adapter as the callback. inviteSuccess and onError hide the indicator and show a fixed toast, so
 * the context passed in must be a BaseActivity.
 */
package com.dradera.meetfriendsuser.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.bean.AddressBookBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IInviteViewer;
import com.dradera.meetfriendsuser.utils.GlideUtils;
import com.dradera.meetfriendsuser.utils.ToastUtil;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements IInviteViewer {

  private Context context;
  /**
   * Held by reference and never changed by the adapter; getCount treats null as an empty list.
   */
  private List<AddressBookBean> list;

  public ContactAdapter(Context context, List<AddressBookBean> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public int getCount() {
    if (list != null) {
      return list.size();
    }
    return 0;
  }

  @Override
  public Object getItem(int i) {
    return list.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    ContactHolder holder;
    // A row view is inflated only when no recycled view is offered. The holder stored as its tag
    // lets later binds skip the findViewById calls.
    if (view == null) {
      holder = new ContactHolder();
      view = LayoutInflater.from(context).inflate(R.layout.item_child_contact,viewGroup,false);
      holder.groupTagTv =  view.findViewById(R.id.group_tag_tv);
      holder.photoIv = view.findViewById(R.id.child_iv);
      holder.nameTv = view.findViewById(R.id.child_name_tv);
      holder.invitationTv = view.findViewById(R.id.invitation_tv);
      view.setTag(holder);
    }else{
      holder = (ContactHolder) view.getTag();
    }
    final AddressBookBean bean = list.get(position);
    // A getIf_zhuce value of "1" gives the grey registered label, and any other value gives the
    // blue invite label. Text and color are set in both branches because the view may be recycled.
    if (bean.getIf_zhuce().equals("1")) {
      holder.invitationTv.setText("已注册");
      holder.invitationTv.setTextColor(context.getResources().getColor(R.color.color_A1A1A1));
    } else {
      holder.invitationTv.setText("去邀请");
      holder.invitationTv.setTextColor(context.getResources().getColor(R.color.color_3997F0));
    }
        /*根据position获取分类的首字母的Char ascii值 */
    int section = getSectionForPosition(position);

        /*如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现*/
    if (position == getPositionForSection(section)) {
      // For example, with sort letters A, A, B the header shows on rows 0 and 2 only. Each bind
      // scans from the top to find the first row of its letter.
      holder.groupTagTv.setVisibility(View.VISIBLE);
      holder.groupTagTv.setText(bean.getSortLetters());
    } else {
      holder.groupTagTv.setVisibility(View.GONE);
    }
    GlideUtils.setImageFillet(2,bean.getImage(),holder.photoIv);
    holder.nameTv.setText(bean.getName());
    holder.invitationTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A registered contact ignores taps, so no request is sent and no loading indicator is
        // shown.
        if (bean.getIf_zhuce().equals("1")) return;
        ((BaseActivity)context).showLoading();
        // The phone is read from the list at the position captured when this row was bound.
        MyPresenter.getInstance().inviteFriend(MFUApplication.getInstance().getUid(),list.get(position).getPhone(),ContactAdapter.this);
      }
    });
    return view;
  }

  public int getSectionForPosition(int position) {
    // The section value is the character code of the row's first sort letter, so "B" gives 66.
    return list.get(position).getSortLetters().charAt(0);
  }

  /**
   * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
   */
  public int getPositionForSection(int section) {
    // Linear scan that returns the first row whose upper-cased first sort letter equals section,
    // or -1 if none does. -1 never equals a valid position.
    for (int i = 0; i < getCount(); i++) {
      String sortStr = list.get(i).getSortLetters();
      char firstChar = sortStr.toUpperCase().charAt(0);
      if (firstChar == section) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public void inviteSuccess(String string) {
    ((BaseActivity)context).hideLoading();
    ToastUtil.showToastApplication("邀请成功");
  }

  @Override
  public void onError(BaseResponse response) {
    ((BaseActivity)context).hideLoading();
    // A fixed failure text is shown, and the message in response is not used.
    ToastUtil.showToastApplication("邀请失败");
  }

  /**
   * Plain holder object stored in each row view's tag.
   */
  public class ContactHolder {

    TextView groupTagTv;
    ImageView photoIv;
    TextView nameTv;
    TextView invitationTv;

  }


}
