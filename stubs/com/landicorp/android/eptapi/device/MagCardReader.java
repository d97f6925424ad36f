package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

/** Stand-in for the Landi swipe reader (missing from the sources): a search is answered by the card the run swipes with {@link #swipe}. */
public class MagCardReader {
    private static final MagCardReader instance = new MagCardReader();
    private OnSearchRawTrackListener listener;

    public static MagCardReader getInstance() {
        return instance;
    }

    public synchronized void searchCard(OnSearchRawTrackListener listener) throws RequestException {
        this.listener = listener;
    }

    /** Swipes a card with these tracks (index 0 to 2, null for a track the card lacks). */
    public synchronized void swipe(byte[][] tracks) {
        OnSearchRawTrackListener l = listener;
        listener = null;
        if (l != null) {
            l.onCardStriped(new int[tracks.length], tracks);
        }
    }

    public abstract static class OnSearchRawTrackListener {
        public abstract void onCardStriped(int[] states, byte[][] tracks);

        public abstract void onFail(int error);

        public abstract void onCrash();
    }
}
