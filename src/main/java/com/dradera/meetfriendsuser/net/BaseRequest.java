/*
 * Base class for API requests that turns a subclass's annotated instance fields into request
 * parameters by reflection. A subclass supplies getUrl and declares fields marked with FieldName.
 * The field values then go into a form body, a JSON body or a GET query string, depending on
 * isPostForm and isGetType. RequestManager stores the listener and the OkHttp Call on the request,
 * and reads them back when it dispatches or cancels. Each build method also records a readable
 * "name=value" list in fieldString, so toString shows the parameters only after a body or GET URL
 * has been built.
 */
package com.dradera.meetfriendsuser.net;

import android.net.Uri;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

    private OnRequestListener mListener;
    private Call mCall;
    /**
     * Replaced at the start of every build, so it always reflects the most recent build and exists
     * only for logging in toString.
     */
    private StringBuilder fieldString = new StringBuilder();

    public OnRequestListener getListener() {
        return mListener;
    }

    public void setListener(OnRequestListener listener) {
        this.mListener = listener;
    }

    public Call getCall() {
        return mCall;
    }

    public void setCall(Call call) {
        this.mCall = call;
    }

    /**
     * Rebuilds the body on each call. It returns null only when the subclass declares no fields,
     * and RequestManager then falls back to a GET with no body.
     */
    protected RequestBody getRequestBody() {
        if (isPostForm()) {
            FormBody.Builder mFormBodyBuilder = initFormBody();
            if (mFormBodyBuilder == null) {
                return null;
            }
            return mFormBodyBuilder.build();
        } else {
            JSONObject mJsonObject = initJsonBody();
            if (mJsonObject == null) {
                return null;
            }
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonObject
                    .toString());
        }
    }

    public String getGetTypeUrl() {
        fieldString = new StringBuilder();
        // getDeclaredFields returns only the concrete subclass's own fields, so annotated fields
        // inherited from an intermediate class are not sent.
        Field[] fields = this.getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) {
            return getUrl();
        }
        for (Field field : fields) {
            field.getAnnotations();
            FieldName fieldName = field.getAnnotation(FieldName.class);
            // Fields without FieldName, and static fields even when annotated, are skipped, so
            // constants never become parameters.
            if (fieldName == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String fName = fieldName.value();
            try {
                // 进行暴力反射
                field.setAccessible(true);
                //获取对应的值
                String value = field.get(this) == null ? "" : String.valueOf(field.get(this));
                //保存请求的参数
                fieldString.append("&");
                fieldString.append(fName);
                fieldString.append("=");
                // Each pair is encoded and starts with "&", never "?". A field @FieldName("page")
                // holding 2 appends "&page=2", and a null value gives "&page=".
                fieldString.append(Uri.encode(value));

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return getUrl() + fieldString.toString();

    }

    /**
     * Returns an empty builder rather than null when fields exist but none are annotated, so the
     * request is still sent as a POST.
     */
    public FormBody.Builder initFormBody() {
        fieldString = new StringBuilder();
        Field[] fields = this.getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) {
            return null;
        }
        FormBody.Builder formBody = new FormBody.Builder();
        for (Field field : fields) {
            field.getAnnotations();
            FieldName fieldName = field.getAnnotation(FieldName.class);
            if (fieldName == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String fName = fieldName.value();
            try {
                // 进行暴力反射
                field.setAccessible(true);
                //获取对应的值
                String value = field.get(this) == null ? "" : String.valueOf(field.get(this));
                //保存请求的参数
                fieldString.append(fName);
                fieldString.append("=");
                // The log copy keeps the raw value; the FormBody builder encodes the value it
                // receives itself.
                fieldString.append(value);
                fieldString.append(",");
                //保存网络请求的参数
                formBody.add(fName, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Drops the trailing comma, so "uid=5,page=2," becomes "uid=5,page=2".
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return formBody;
    }

    public JSONObject initJsonBody() {
        fieldString = new StringBuilder();
        Field[] fields = this.getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (Field field : fields) {
            FieldName fieldName = field.getAnnotation(FieldName.class);
            if (fieldName == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String fName = fieldName.value();
            try {
                // 进行暴力反射
                field.setAccessible(true);
                //获取对应的值
                Object fieldValue = field.get(this);
                //保存请求的参数
                fieldString.append(fName);
                fieldString.append("=");
                fieldString.append(String.valueOf(fieldValue));
                fieldString.append(",");
                //保存网络请求的参数
                try {
                    // The value is put with its own type. For a null value, org.json's put removes
                    // the key, so the field is left out of the body while the log shows "null".
                    jsonObject.put(fName, fieldValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return jsonObject;
    }

    public abstract String getUrl();

    /**
     * Form encoding is the default; a subclass returns false to send the same fields as a JSON
     * body.
     */
    public boolean isPostForm() {
        return true;
    }

    /**
     * RequestManager checks this before isPostForm, so true sends the fields in the URL even for a
     * subclass that also sets the body type.
     */
    public boolean isGetType() {
        return false;
    }

    @Override
    public String toString() {
        // Prefixes relative URLs the same way sendRequest does, so the log shows the address that
        // was actually requested.
        if (getUrl().startsWith("http")) {
            return getUrl() + "   " + fieldString.toString();
        } else {
            return RequestManager.BASE_URL + getUrl() + "   " + fieldString.toString();
        }
    }


}
