/*
 * Serves the login, registration, password-reset, legal-text and audit-state screens from a single
 * shared instance. Each method builds a request object and passes it to the inherited sendRequest
 * along with the class expected in the response content. It then forwards the outcome to the
 * viewer given for that call. Success sends either the content, cast to that class, or the
 * response message to the viewer. Every error passes the whole response to viewer.onError, so each
 * screen shows its own failure.
 */
package com.dradera.meetfriendsuser.ui.login.presenter;

import com.dradera.meetfriendsuser.base.BasePresenter;
import com.dradera.meetfriendsuser.net.BaseRequest;
import com.dradera.meetfriendsuser.net.BaseResponse;
import com.dradera.meetfriendsuser.net.OnRequestListener;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;
import com.dradera.meetfriendsuser.ui.login.request.AuditStateRequest;
import com.dradera.meetfriendsuser.ui.login.request.CheckCodeRequest;
import com.dradera.meetfriendsuser.ui.login.request.ForgotPswGetCodeRequest;
import com.dradera.meetfriendsuser.ui.login.request.ForgotPswRestRequest;
import com.dradera.meetfriendsuser.ui.login.request.GetCodeRequest;
import com.dradera.meetfriendsuser.ui.login.request.LoginRequest;
import com.dradera.meetfriendsuser.ui.login.request.RegisterRequest;
import com.dradera.meetfriendsuser.ui.login.request.TextRequest;
import com.dradera.meetfriendsuser.ui.login.request.ThirdLoginRequest;
import com.dradera.meetfriendsuser.ui.login.viewer.IAuditStateViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IForgotPswGetCodeViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IForgotPswViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IGetCodeViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.ILoginViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IRegisterViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.ITextViewer;
import com.dradera.meetfriendsuser.ui.login.viewer.IThirdLoginViewer;

public class LoginPresenter extends BasePresenter {
    /**
     * The instance is created on the first getInstance call and then reused. It keeps no
     * per-screen state, because the viewer comes in with each call.
     */
    private static LoginPresenter instance;

    public static LoginPresenter getInstance() {
        if (instance == null) {
            instance = new LoginPresenter();
        }
        return instance;
    }

    public void userLogin(String phone, String psw, ILoginViewer viewer) {
        // The UserInfo.class given here must match the cast in the success callback, or the cast
        // throws.
        sendRequest(new LoginRequest(phone, psw), UserInfo.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.loginSuccess((UserInfo) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    public void getCode(String phone, IGetCodeViewer viewer) {
        // String.class is requested, but success passes on the response message, not the content.
        sendRequest(new GetCodeRequest(phone), String.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getCodeSuccess(response.getMsg());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    /**
     * The two open ids are separate request fields. RegisteredPswActivity fills at most one of
     * them and passes "" for the other.
     */
    public void sendRegistered(String phone, String psw, String nickName, String imageUrl, String wxOpenId, String qqOpenId, IRegisterViewer viewer) {
        sendRequest(new RegisterRequest(phone, psw, nickName, imageUrl, wxOpenId,qqOpenId), UserInfo.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.registerSuccess((UserInfo) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    /**
     * Success goes to the same IGetCodeViewer type as getCode, so one screen can handle both
     * sending and checking a code.
     */
    public void checkCode(String phone, String code, IGetCodeViewer viewer) {
        sendRequest(new CheckCodeRequest(phone, code), String.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.checkCodeSuccess(response.getMsg());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    /**
     * Both ids are forwarded unchanged to ThirdLoginRequest.
     */
    public void thirdLogin(String wxOpenId, String qqOpenId, IThirdLoginViewer viewer) {
        // A successful third-party login returns a UserInfo in the content, like userLogin does.
        sendRequest(new ThirdLoginRequest(wxOpenId, qqOpenId), UserInfo.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.thirdLoginSuccess((UserInfo) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    public void forgotPswGetCode(String phone, IForgotPswGetCodeViewer viewer) {
        // Like getCode, success passes on the message text, not the content.
        sendRequest(new ForgotPswGetCodeRequest(phone), String.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.forgotPswGetCodeSuccess(response.getMsg());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    public void forgotPswRest(String phone, String psw, IForgotPswViewer viewer) {
        // psw is the new password. Success passes on only the server message.
        sendRequest(new ForgotPswRestRequest(phone, psw), String.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.forgotPswRestSuccess(response.getMsg());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    /**
     * type is the server's text type, for example "2" or "3" from TextActivity. The content can be
     * null or empty, and the viewer must handle that.
     */
    public void getText(String type, ITextViewer viewer) {
        sendRequest(new TextRequest(type), String.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.getTextSuccess((String) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

    public void getAuditState(String versionNumber, IAuditStateViewer viewer){
        // versionNumber is sent as given. The content is expected to be an Integer and is cast
        // before it reaches the viewer.
        sendRequest(new AuditStateRequest(versionNumber), Integer.class, new OnRequestListener() {
            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                viewer.onGetAuditStateSuccess((Integer) response.getContent());
            }

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                viewer.onError(response);
            }
        });
    }

}
