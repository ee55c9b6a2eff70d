package app.service;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.callback2.BooleanResultCallback;
import app.update.dialog.UpdateManager;

@ServiceImpl
public class OverlayServiceImpl implements BooleanResultCallback {

  @Override public void onResult(boolean aBoolean) {
    UpdateManager.getInstance().checkUpdate(aBoolean);
  }

  @Override public void onSuccess() {
    UpdateManager.getInstance().refreshDialogLayout();
  }

  @Override public void onFailure() {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
      UpdateManager.getInstance().showUpdateDialog();
    }
  }
}
