/*
 * HTTP callback from the afinal library, held by ResourceFragment. On failure it logs the server
 * message after the base handling. On success it only calls the base class, so no result reaches
 * the fragment through this class.
 */
package com.melrotro.amote.robot.ef.haitiandi.fragment;

import android.annotation.TargetApi;

import com.melrotro.amote.robot.ef.haitiandi.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

class ResourceCallBack extends AjaxCallBack {
    final ResourceFragment fragment;

    ResourceCallBack(ResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Logger.info("ostrMsg=" + strMsg);
    }

    @Override
    @TargetApi(19)
    public void onSuccess(Object ostrMsg) {
        super.onSuccess(ostrMsg);
    }
}
