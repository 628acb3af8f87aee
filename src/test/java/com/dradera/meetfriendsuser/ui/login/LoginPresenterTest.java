package com.dradera.meetfriendsuser.ui.login;

import static org.junit.Assert.assertEquals;

import com.dradera.meetfriendsuser.ServerTest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.RequestManager;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.login.presenter.LoginPresenter;
import com.dradera.meetfriendsuser.ui.login.viewer.ILoginViewer;

import android.app.Application;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(application = Application.class)
public class LoginPresenterTest extends ServerTest {

    private UserInfo user;
    private String error;

    @Test
    public void rightPasswordSignsInWrongOneIsRefused() {
        RequestManager.getInstance().init(server.baseUrl(), null);
        ILoginViewer viewer = new ILoginViewer() {
            @Override
            public void loginSuccess(UserInfo info) {
                user = info;
            }

            @Override
            public void onError(BaseResponse response) {
                error = response.getMsg();
            }
        };
        LoginPresenter.getInstance().userLogin("13800000001", "654321", viewer);
        waitFor(() -> error != null);
        assertEquals("密码错误", error);

        LoginPresenter.getInstance().userLogin("13800000001", "123456", viewer);
        waitFor(() -> user != null);
        assertEquals("1", user.getId());
        assertEquals("小明", user.getName());
    }
}
