/*
 * Interface whose implementer receives the address book as a list of AddressBookBean on success.
 */
package com.dradera.meetfriendsuser.ui.my.viewer;

import com.dradera.meetfriendsuser.base.BaseViewer;
import com.dradera.meetfriendsuser.ui.my.bean.AddressBookBean;

import java.util.List;

public interface IAddressBookViewer extends BaseViewer {

    void getAddressBookSuccess(List<AddressBookBean> beans);






}
