package com.belleren.android.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request with the app's headers and an optional JSON body, whose reply is handed on as text.
 */
public class CustomStringRequest extends Request<String> {

    private final Map<String, String> headers;
    private final String body;
    private final Response.Listener<String> listener;

    public CustomStringRequest(int method, String url, Map<String, String> headers, String body,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }

    public static CustomStringRequest get(String url, Map<String, String> headers,
                                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new CustomStringRequest(Method.GET, url, headers, null, listener, errorListener);
    }

    public static CustomStringRequest post(String url, Map<String, String> headers, String body,
                                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new CustomStringRequest(Method.POST, url, headers, body, listener, errorListener);
    }

    public static CustomStringRequest put(String url, Map<String, String> headers, String body,
                                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new CustomStringRequest(Method.PUT, url, headers, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data, java.nio.charset.StandardCharsets.UTF_8);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
