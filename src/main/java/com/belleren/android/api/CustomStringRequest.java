package com.belleren.android.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A request with the app's headers and an optional JSON body, whose reply is handed on as text.
 */
public class CustomStringRequest extends JsonRequest<String> {

    private final Map<String, String> headers;

    public CustomStringRequest(int method, String url, Map<String, String> headers, String body,
                               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.headers = headers;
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
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
