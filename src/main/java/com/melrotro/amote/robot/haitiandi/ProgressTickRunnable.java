/*
 * One progress tick for the play screen.
 */
package com.melrotro.amote.robot.haitiandi;

/**
 * 开启计时器线程更新界面上的时间
 */
class ProgressTickRunnable implements Runnable {
	final PlayActivity activity ;

	ProgressTickRunnable(PlayActivity playActivity) {
		this.activity = playActivity;
	}		
	
	@Override
	public void run() {
		// 发修改界面消息
		activity.handler.removeCallbacks(PlayActivity.mediaHelper);
		activity.handler.sendEmptyMessage(0x10101);
		activity.handler.postDelayed(PlayActivity.mediaHelper, 1000);
	}
}
