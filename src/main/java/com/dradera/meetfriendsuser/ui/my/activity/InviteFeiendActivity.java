/*
 * Asks for READ_CONTACTS through RxPermissions. If granted, it reads the contacts with
 * ContactUtils, keys them by phone, and sends the phones to MyPresenter as one comma-joined
 * string. The server answers with one AddressBookBean per phone. Each answer takes its name and
 * letter from the matching contact in the map, is sorted into letter groups, and is shown by
 * ContactAdapter.
 */
package com.dradera.meetfriendsuser.ui.my.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.BaseActivity;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.ui.my.adapter.ContactAdapter;
import com.dradera.meetfriendsuser.ui.my.bean.AddressBookBean;
import com.dradera.meetfriendsuser.ui.my.bean.ContactBean;
import com.dradera.meetfriendsuser.ui.my.presenter.MyPresenter;
import com.dradera.meetfriendsuser.ui.my.viewer.IAddressBookViewer;
import com.dradera.meetfriendsuser.utils.ContactUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts in A–Z groups; the server tells which phones are registered, the others can be invited.
 */
public class InviteFeiendActivity extends BaseActivity implements IAddressBookViewer {

    private ListView contactLv;
    /** Phone → the address book's contact under that phone. */
    private final Map<String, ContactBean> contacts = new HashMap<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        contactLv = findViewById(R.id.contact_lv);
        // The callback gets the user's answer. If it is denied, only a toast appears and the list
        // stays empty.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                loadContacts();
            } else {
                showToast("请允许读取通讯录");
            }
        });
    }

    private void loadContacts() {
        StringBuilder phones = new StringBuilder();
        for (ContactBean bean : ContactUtils.getAllContacts(this)) {
            // Only each contact's first entry is used, so every contact needs at least one entry.
            String phone = bean.getContactList().get(0).getPhone();
            // Empty phones are skipped, and the first contact with a given phone wins. Two
            // contacts sharing one number add it only once.
            if (!TextUtils.isEmpty(phone) && !contacts.containsKey(phone)) {
                contacts.put(phone, bean);
                // The comma goes only between numbers: "a" and then "b" give "a,b".
                phones.append(phones.length() == 0 ? "" : ",").append(phone);
            }
        }
        // With no usable phone, the empty view is shown and no request is sent.
        if (contacts.isEmpty()) {
            contactLv.setVisibility(View.GONE);
            findViewById(R.id.empty_tv).setVisibility(View.VISIBLE);
            return;
        }
        showLoading();
        MyPresenter.getInstance().getAddressBookList(MFUApplication.getInstance().getUid(), phones.toString(), this);
    }

    @Override
    public void getAddressBookSuccess(List<AddressBookBean> beans) {
        hideLoading();
        for (AddressBookBean bean : beans) {
            // The phone returned by the server must equal a key sent in phones exactly, or no
            // contact is found.
            ContactBean contact = contacts.get(bean.getPhone());
            bean.setName(contact.getContactList().get(0).getName());
            bean.setSortLetters(contact.getTag());
        }
        // By letter, "#" after Z, then by name: each letter's header goes on its first row.
        beans.sort((a, b) -> {
            // Boolean.compare puts false before true, so "#" versus "A" gives 1 and "#" sorts
            // after every letter.
            int byLetter = Boolean.compare(a.getSortLetters().equals("#"), b.getSortLetters().equals("#"));
            if (byLetter == 0) {
                byLetter = a.getSortLetters().compareTo(b.getSortLetters());
            }
            // Rows with the same letter are ordered by the pinyin of their names.
            return byLetter != 0 ? byLetter : ContactUtils.getPingYin(a.getName()).compareTo(ContactUtils.getPingYin(b.getName()));
        });
        contactLv.setAdapter(new ContactAdapter(this, beans));
    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
        showToast(response.getMsg());
    }
}
