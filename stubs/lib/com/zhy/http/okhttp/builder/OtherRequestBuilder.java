// Stand-in for okhttputils' OtherRequestBuilder (com.zhy.http.okhttp.builder): a bodiless request of the given method (DELETE).
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request finish(Request.Builder b) {
        // Never sends a body, unlike okhttputils, which also accepts a request body or text
        // content.
        return b.url(url).method(method, null).build();
    }
}
