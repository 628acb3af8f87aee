package com.dradera.meetfriendsuser.ui.my.request;

import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.FieldName;

/**
 * phone carries all the phone numbers of the address book in one string.
 */
public class AddressBookRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("phone")
    public String phone;

    public AddressBookRequest(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    @Override
    public String getUrl() {
        return "/api/index/address_book";
    }
}
