/*
 * Maps a failed Volley request in IQYActivity to a user message chosen by the error's class.
 */
package com.melrotro.amote.robot.haitiandi;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class IQYErrorListener implements Response.ErrorListener {
  final IQYActivity activity;

  IQYErrorListener(IQYActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

      // Each known type gets a toast; a subclass matches its parent's branch, so Volley's
      // NoConnectionError lands in the network branch.
      if (error instanceof TimeoutError) {
          activity.showToast("资源加载失败,请求超时");
      } else if (error instanceof ParseError) {
          activity.showToast("资源加载失败,数据解析错误");
      } else if (error instanceof ServerError) {
          activity.showToast("资源加载失败,服务器端错误");
      } else if (error instanceof NetworkError) {
          activity.showToast("资源加载失败,网络异常 请检查网络");
      } else if (error instanceof AuthFailureError) {
          activity.showToast("资源加载失败,验证错误");
      } else {
          // Only unrecognised errors go through showError instead of a toast.
          activity.showError("资源加载失败,未知错误");
      }

  }
}
