package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.exception.RequestException;

/** Stand-in for the Landi contactless reader (missing from the sources): a search is answered by the card the run taps with {@link #tap}. */
public class RFCardReader {
    private static final RFCardReader instance = new RFCardReader();
    private OnSearchListener listener;
    private RFDriver card;

    public static RFCardReader getInstance() {
        return instance;
    }

    public synchronized void searchCard(OnSearchListener listener) throws RequestException {
        this.listener = listener;
    }

    public void setParameter(int key, int value) {
    }

    /** Taps a card of this type (0 S50, 1 S70) whose driver answers the reads. */
    public void tap(int cardType, RFDriver card) {
        OnSearchListener l;
        synchronized (this) {
            l = listener;
            listener = null;
            this.card = card;
        }
        if (l != null) {
            l.onCardPass(cardType);
        }
    }

    public void activate(String driverName, OnActiveListener listener) throws RequestException {
        if (card == null) {
            listener.onActivateError(-1);
        } else {
            listener.onCardActivate(card);
        }
    }

    public abstract static class OnSearchListener {
        public abstract void onCardPass(int cardType);

        public abstract void onFail(int error);

        public abstract void onCrash();
    }

    public abstract static class OnActiveListener {
        public abstract void onCardActivate(RFDriver driver);

        public abstract void onUnsupport(String activateObject);

        public abstract void onActivateError(int error);

        public abstract void onCrash();
    }
}
