/*
 * Passes each possible result point reported during decoding straight to the ViewfinderView given
 * at construction, holding no other state.
 */
package com.melrotro.amote.robot.ef.haitiandi.zxing;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Simple adapter class so ResultPoints found in scanning are displayed.
 */
public final class ViewfinderPointCallback implements ResultPointCallback {

	private final ViewfinderView viewfinderView;

	public ViewfinderPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinderView.addPossibleResultPoint(point);
	}
}
