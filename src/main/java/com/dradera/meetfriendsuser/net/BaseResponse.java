/*
 * Turns a reply's JSON text into one envelope, with content parsed to the caller's class. fromJson
 * reads the fields and hands content to parse, which returns a list, a string, a number or an
 * object. Any parse failure is turned into the code and the message.
 */
package com.dradera.meetfriendsuser.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's reply envelope {code, msg, content, data}; code 200 is success.
 */
public class BaseResponse<T> {

    private static final Gson gson = new Gson();

    private int code;
    private String msg;
    private T content;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getContent() {
        return content;
    }

    public Object getData() {
        return data;
    }

    /**
     * Parses a reply; content becomes a List of clazz when isList, else one clazz (String and Integer as text and number).
     * Never throws: an unreadable reply is code -1.
     */
    public static BaseResponse fromJson(String json, Class clazz, boolean isList) {
        BaseResponse response = new BaseResponse();
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // A reply without a code gets -1, the same value used for a parse failure, so callers
            // treat it as an error.
            response.code = object.has("code") ? object.get("code").getAsInt() : -1;
            // A null or absent msg becomes empty text, so getMsg is never null on this path.
            response.msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
            response.content = parse(object.get("content"), clazz, isList);
            JsonElement data = object.get("data");
            if (data != null && data.isJsonObject()) {
                // data is parsed with the same clazz as content, and only when it is a JSON
                // object. Otherwise it stays null.
                response.data = gson.fromJson(data, clazz);
            }
        } catch (RuntimeException e) {
            // For example, text that is not JSON, or non-numeric content read as Integer, lands
            // here with code -1 and the exception's message.
            response.code = -1;
            response.msg = e.getMessage();
        }
        return response;
    }

    private static Object parse(JsonElement content, Class clazz, boolean isList) {
        if (content == null || content.isJsonNull()) {
            return null;
        }
        if (isList) {
            List list = new ArrayList();
            // Content that is not an array gives an empty list, not null.
            if (content.isJsonArray()) {
                for (JsonElement element : (JsonArray) content) {
                    list.add(gson.fromJson(element, clazz));
                }
            }
            return list;
        }
        if (clazz == String.class) {
            // A primitive gives its text, so 7 gives "7". An object or array gives its JSON text.
            return content.isJsonPrimitive() ? content.getAsString() : content.toString();
        }
        if (clazz == Integer.class) {
            return content.getAsInt();
        }
        // Any other class needs a JSON object. Primitive or array content gives null.
        return content.isJsonObject() ? gson.fromJson(content, clazz) : null;
    }
}
