/*
 * Sends BaseRequest objects through one shared OkHttp client and delivers the results on the main
 * thread. The instance is created lazily on first use. init stores the base URL and the listener
 * for code 1 responses, and setToken stores the header value; both live in static fields shared by
 * all callers. sendRequest builds and enqueues the call and keeps the request in mRequests. A
 * main-looper Handler then calls the listener and drops the request from the list. cancel stops a
 * listener's pending calls.
 */
package com.dradera.meetfriendsuser.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestManager {

    private static final String TAG = "RequestManager";

    /**
     * Empty until init runs, so relative paths sent earlier go out without a host.
     * BaseRequest.toString also reads it.
     */
    protected static String BASE_URL = "";

    private static RequestManager mInstance;

    private OkHttpClient mOkHttpClient;

    private List<BaseRequest> mRequests;

    /**
     * Sent as the "token" header on every request; it is the empty string until setToken is
     * called.
     */
    private static String TOKEN = "";

    private OnOtherLoginListener onOtherLoginListener;


    public static RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }
        return mInstance;
    }

    public void init(String baseUrl, OnOtherLoginListener onOtherLoginListener) {
        BASE_URL = baseUrl;
        this.onOtherLoginListener = onOtherLoginListener;
    }

    public void setToken(String token) {
        TOKEN = token;
    }

    private RequestManager() {
        mOkHttpClient = new OkHttpClient();
        mRequests = new ArrayList<>();
    }

    public void sendRequest(final BaseRequest baseRequest, final Class clazz, final boolean is_list, final OnRequestListener listener) {

        // The request stays tracked until the main-thread handler has dispatched its result, or
        // until cancel removes it.
        mRequests.add(baseRequest);
        baseRequest.setListener(listener);
        String url = baseRequest.getUrl();
        final Request.Builder requestBuilder = new Request.Builder();

        if (baseRequest.isGetType()) {
            requestBuilder.get();
            url = baseRequest.getGetTypeUrl();
        } else {
            // getRequestBody is called twice here when it is non-null, and each call rebuilds the
            // body and fieldString from the current field values.
            if (baseRequest.getRequestBody() == null) {
                requestBuilder.get();
            } else {
                requestBuilder.post(baseRequest.getRequestBody());
            }
        }

        // Absolute URLs pass through unchanged; for example "/api/index/order_list" becomes
        // BASE_URL + "/api/index/order_list".
        if (!url.startsWith("http")) {
            url = BASE_URL + url;
        }

        requestBuilder.url(url);

        requestBuilder.addHeader("token", TOKEN);

        Request request = requestBuilder.build();
        final Call call = mOkHttpClient.newCall(request);
        baseRequest.setCall(call);

        Log.d(TAG, "sendRequest: " + baseRequest.toString());
        final String finalUrl = url;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseResponse baseResponse = new BaseResponse();
                // A network failure is wrapped as code -1, so it always reaches onRequestError and
                // never the success callback.
                baseResponse.setCode(-1);
                baseResponse.setMsg(e.getMessage());
                Message message = new Message();
                message.what = 0;
                message.obj = baseResponse;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read for any HTTP status, so success or failure is decided only by
                // the code that BaseResponse.fromJson parses.
                String responseStr = response.body().string();
                Log.d(TAG, "onResponse: " + finalUrl + "   response.body  " + responseStr);
                BaseResponse baseResponse = BaseResponse.fromJson(responseStr, clazz, is_list);
                Message message = new Message();
                message.what = 0;
                message.obj = baseResponse;
                handler.sendMessage(message);
            }

            // 回调结果切回主线程分发
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A null listener means cancel has already run, and cancel has also removed
                    // the request from mRequests.
                    if (baseRequest.getListener() == null) {
                        return;
                    }

                    BaseResponse response = (BaseResponse) msg.obj;
                    if (response.getCode() == 200) {
                        baseRequest.getListener().onRequestSuccessful(baseRequest, response);
                    } else {
                        // Code 1 first notifies the global listener and then still goes to the
                        // request's own error callback.
                        if (response.getCode() == 1) {
                            if (onOtherLoginListener != null) {
                                onOtherLoginListener.onOtherLogin();
                            }
                        }
                        baseRequest.getListener().onRequestError(baseRequest, response);
                    }

                    mRequests.remove(baseRequest);
                }

            };

        });


    }


    /**
     * Matches listeners by reference, cancels each matching call and clears its listener so a late
     * result is dropped. Removal happens in a second loop so the indexes in the first loop stay
     * valid.
     */
    public void cancel(final OnRequestListener listener) {
        List<BaseRequest> cancelRequest = new ArrayList<>();
        for (int i = 0; i < mRequests.size(); i++) {
            if (mRequests.get(i).getListener() == listener) {
                mRequests.get(i).getCall().cancel();
                mRequests.get(i).setListener(null);
                cancelRequest.add(mRequests.get(i));
            }
        }
        for (int i = 0; i < cancelRequest.size(); i++) {
            mRequests.remove(cancelRequest.get(i));
        }
    }

    public interface OnOtherLoginListener {
        void onOtherLogin();
    }
}
