/*
 * Base for responses that also carry a string-to-string headers map; LoginResponse inherits it.
 */
package com.belleren.android.api.model;

import java.util.Map;

public class BaseResponse {

        public Map<String, String> headers;
}
