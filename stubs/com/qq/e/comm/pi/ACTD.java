// Stand-in for the Tencent GDT ad SDK: what runs an ad page inside the SDK's ADActivity, step by step with it.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ACTD {
    void onBeforeCreate(Bundle savedInstanceState);

    void onAfterCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
