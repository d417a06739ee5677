// Stand-in for Umeng Share 6.x (com.umeng.weixin.callback.WXCallbackActivity), written for this
// project from its callers: closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
