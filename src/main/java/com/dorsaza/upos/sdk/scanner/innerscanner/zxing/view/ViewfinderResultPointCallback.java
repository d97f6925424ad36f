/*
 * Forwards each candidate point that ZXing reports while decoding to the linked ViewfinderView,
 * which collects it for the next redraw of the scan frame.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 扫描中识别到关键点的回调.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback{
	private final ViewfinderView viewfinderView;
	
	public ViewfinderResultPointCallback(ViewfinderView viewfinderView){
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(final ResultPoint point) {
		viewfinderView.addPossibleResultPoint(point);
	}

}
