/*
 * Sends signed POST requests to a remote video-on-demand service: listing class trees, paging the
 * videos of a class, fetching play URLs for a file and checking for a newer app version. Each
 * query follows the same path. It checks the network with the shared static context, then checks
 * its key argument, then builds a signature from the request fields plus the application's sign
 * key. Finally it posts the fields with appid and signature and hands the callback to FinalHttp.
 * Problems found before sending go straight to callBack.onFailure with code -1 for no network and
 * -2 for an empty argument. Until setContext runs, the queries pass a null context to NetworkUtil.
 */
package com.melrotro.amote.robot.ef.haitiandi.api;

import android.content.Context;
import android.text.TextUtils;

import com.melrotro.amote.robot.haitiandi.MyApplication;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.melrotro.amote.robot.ef.haitiandi.util.Md5Util;
import com.melrotro.amote.robot.ef.haitiandi.util.NetworkUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class VodApi {
    public static VodApi instance;
    /**
     * Static, so every caller and every query reads whichever context was last set through
     * setContext.
     */
    private static Context context;

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling it at once get
     * the same object.
     */
    public static synchronized VodApi getInstance() {
        if (instance == null) {
            instance = new VodApi();
        }
        return instance;
    }

    public void setContext(Context context) {
        VodApi.context = context;
    }

    /**
     * Pages through the videos of one class. The signed string keeps the order classId, pageNo,
     * pageSize and appends the sign key with no separator: classId 12, page 1, size 20 gives
     * "classId=12&pageNo=1&pageSize=20" followed by the key. appid is sent but not signed. Only
     * classId is checked for emptiness.
     */
    public void queryVodInfo(String classId, String type, String pageNo, String pageSize, AjaxCallBack callBack) {

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!TextUtils.isEmpty(classId)) {
                String url = "http://vod.example/api/v1/DescribeVodInfo";

                String signStr = "classId=" + classId + "&pageNo=" + pageNo + "&pageSize=" + pageSize + MyApplication.getInstance().signKey;
                String signature = Md5Util.md5Utf8(signStr);
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("classId", classId);
                ajaxParams.put("pageNo", pageNo);
                ajaxParams.put("pageSize", pageSize);
                ajaxParams.put("appid", MyApplication.getInstance().appId);
                ajaxParams.put("signature", signature);

                // Logs the full parameter string, signature and appid included.
                Logger.info("params:" + ajaxParams.getParamString());

                // A new FinalHttp is made per request; the response or error reaches the caller
                // only through callBack.
                FinalHttp finalHttp = new FinalHttp();
                finalHttp.post(url, ajaxParams, callBack);
            } else {
                // Reported before the method returns, with code -2; no request is sent.
                callBack.onFailure(null, -2, "资源加载失败，请求参数无效");
            }
        } else {
            // The network check comes first, so an offline call with an empty classId gets -1, not
            // -2.
            callBack.onFailure(null, -1, "网络异常，请检查网络!");
        }
    }

    /**
     * Asks the server whether a version newer than the given one exists for a product; the
     * signature covers product then version, then the key, in the same form as the other queries.
     */
    public void checkUpdate(String product, String version, AjaxCallBack callBack) {

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!TextUtils.isEmpty(product) && !TextUtils.isEmpty("" + version)) {
                String url = "http://vod.example/api/v1/upgrade/checkNewVersion";
                String signStr = "product=" + product + "&version=" + version + MyApplication.getInstance().signKey;
                String signature = Md5Util.md5Utf8(signStr);
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("product", product);
                ajaxParams.put("version", version);
                ajaxParams.put("appid", MyApplication.getInstance().appId);
                ajaxParams.put("signature", signature);
                Logger.info("autoUpdataApk:" + ajaxParams);

                FinalHttp finalHttp = new FinalHttp();

                finalHttp.post(url, ajaxParams, callBack);

            } else {
                callBack.onFailure(null, -2, "升级检测失败，请求参数无效");
            }
        } else {
            callBack.onFailure(null, -1, "网络异常，请检查网络!");
        }

    }

    /**
     * Requests the class tree under classId; only classId plus the key is signed.
     */
    public void queryAllClasses(String classId, AjaxCallBack callBack) {

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!TextUtils.isEmpty(classId)) {
                String url = "http://vod.example/api/v1/DescribeAllClass";

                String signStr = "classId=" + classId + MyApplication.getInstance().signKey;
                String signature = Md5Util.md5Utf8(signStr);
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("classId", classId);
                ajaxParams.put("appid", MyApplication.getInstance().appId);
                ajaxParams.put("signature", signature);

                Logger.info("params:" + ajaxParams.getParamString());

                FinalHttp finalHttp = new FinalHttp();
                finalHttp.post(url, ajaxParams, callBack);
            } else {
                callBack.onFailure(null, -2, "资源加载失败!");
            }
        } else {
            callBack.onFailure(null, -1, "网络异常，请检查网络!");
        }
    }

    /**
     * Builds the same request as queryAllClasses but posts it to the DescribeVodClass endpoint,
     * with a different -2 message.
     */
    public void queryVodClass(String classId, AjaxCallBack callBack) {

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!TextUtils.isEmpty(classId)) {
                String url = "http://vod.example/api/v1/DescribeVodClass";

                String signStr = "classId=" + classId + MyApplication.getInstance().signKey;
                String signature = Md5Util.md5Utf8(signStr);
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("classId", classId);
                ajaxParams.put("appid", MyApplication.getInstance().appId);
                ajaxParams.put("signature", signature);

                Logger.info("params:" + ajaxParams.getParamString());

                FinalHttp finalHttp = new FinalHttp();
                finalHttp.post(url, ajaxParams, callBack);
            } else {
                callBack.onFailure(null, -2, "资源加载失败，请求参数无效");
            }
        } else {
            callBack.onFailure(null, -1, "网络异常，请检查网络!");
        }
    }

    /**
     * Looks up play URLs for one video file, keyed and signed by fileId instead of classId.
     */
    public void queryPlayUrls(String fileId, AjaxCallBack callBack) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (!TextUtils.isEmpty(fileId)) {
                String url = "http://vod.example/api/v1/DescribeVodPlayUrls";

                String signStr = "fileId=" + fileId + MyApplication.getInstance().signKey;
                String signature = Md5Util.md5Utf8(signStr);
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("fileId", fileId);
                ajaxParams.put("appid", MyApplication.getInstance().appId);
                ajaxParams.put("signature", signature);

                Logger.info("params:" + ajaxParams.getParamString());

                FinalHttp finalHttp = new FinalHttp();
                finalHttp.post(url, ajaxParams, callBack);
            } else {
                callBack.onFailure(null, -2, "资源加载失败，请求参数无效");
            }
        } else {
            callBack.onFailure(null, -1, "网络异常，请检查网络!");
        }
    }

}
