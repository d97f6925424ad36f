/*
 * Wraps another OnCardInfoListener and re-posts each onCardInfo call to a main-looper Handler via
 * CardInfoPoster; when the inner listener is null, the event is dropped without posting.
 */
package com.dorsaza.upos.sdk.cardslot;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCardInfoListener implements OnCardInfoListener {
	OnCardInfoListener listener;
	private Handler handler;

	public MainThreadCardInfoListener(OnCardInfoListener listener) {
		this.listener = listener;
		this.handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onCardInfo(int addition, CardInfoEntity cardInfoEntity) {
		if (this.listener == null)
			return;
		this.handler.post(new CardInfoPoster(this, addition, cardInfoEntity));
	}
}
