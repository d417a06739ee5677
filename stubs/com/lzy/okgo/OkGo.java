// Stand-in for OkGo 2.x (com.lzy.okgo): only the file-download call used by InstallUtil,
// written for this project from its callers. Downloads with OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
