// Stand-in for afinal's AjaxCallBack (net.tsz.afinal.http), which no registry serves. FinalHttp
// calls it on the main thread: onStart, then while the answer is read isProgress() is asked at
// most every rate ms and once at the end, then onSuccess with the body as a String, or onFailure.
package net.tsz.afinal.http;

public class AjaxCallBack<T> {
    private boolean progress = true;
    private int rate = 1000;

    /** Sets what isProgress() answers, and the least time in ms between its queries. */
    public AjaxCallBack<T> progress(boolean progress, int rate) {
        this.progress = progress;
        this.rate = rate;
        return this;
    }

    public boolean isProgress() {
        return progress;
    }

    public int getRate() {
        return rate;
    }

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    /**
     * t is the cause (null when our code reports a failure itself), errorNo the HTTP status of an
     * error answer or 0 when no answer came, strMsg a message for the user.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
