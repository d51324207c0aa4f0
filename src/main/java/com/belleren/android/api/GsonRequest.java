package com.belleren.android.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.belleren.android.api.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose payload is written and whose reply is read with Gson. A reply that is a
 * BaseResponse also carries the reply's HTTP headers (Set-Cookie among them).
 */
public class GsonRequest<T> extends JsonRequest<T> {

    private final Map<String, String> headers;
    private final Gson gson;
    private final Class<T> clazz;

    public GsonRequest(int method, String url, Map<String, String> headers, Gson gson, Object payload, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, payload == null ? null : gson.toJson(payload), listener, errorListener);
        this.headers = headers;
        this.gson = gson;
        this.clazz = clazz;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            T result = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), clazz);
            if (result instanceof BaseResponse) {
                ((BaseResponse) result).headers = response.headers == null
                        ? new HashMap<String, String>() : response.headers;
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }
}
