// Stand-in for Umeng Share 6.x (com.umeng.socialize.media.WBShareCallBackActivity), written for this
// project from its callers: closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
