/*
 * Reports the result of a remote play command from IQYActivity.
 */
package com.melrotro.amote.robot.haitiandi;

import com.hyphenate.EMCallBack;

class IQYPlayCallback implements EMCallBack {
  final IQYActivity activity;

  IQYPlayCallback(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(int code, String error) {
      // The progress is hidden on the thread that delivers the callback, while the toast is posted
      // with runOnUiThread.
      activity.hideProgress();
      activity.runOnUiThread(new RemotePlayFailRunnable(this));
    }

  @Override
  public void onProgress(int progress, String status) {
  }

  @Override
  public void onSuccess() {
      activity.hideProgress();
      activity.runOnUiThread(new IQYPlaySuccessRunnable(this));
    }
}
