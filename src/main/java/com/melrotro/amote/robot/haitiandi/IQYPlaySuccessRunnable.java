/*
 * Shows the remote-play success toast, reaching IQYActivity through the callback that posted this
 * runnable to the UI thread.
 */
package com.melrotro.amote.robot.haitiandi;

class IQYPlaySuccessRunnable implements Runnable {
  final IQYPlayCallback callback;

  IQYPlaySuccessRunnable(IQYPlayCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
      callback.activity.showToast(callback.activity.getString(R.string.Remote_play_success));
    }
}
