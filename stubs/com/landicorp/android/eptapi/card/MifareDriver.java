/*
 * Answers from memory, not from a card: authBlock ignores the block and key type and only compares
 * the key with the one given to the constructor, whereas a Mifare Classic card authenticates each
 * sector.
 */
package com.landicorp.android.eptapi.card;

import com.landicorp.android.eptapi.exception.RequestException;

import java.util.Arrays;

/** Stand-in for the Landi Mifare driver (missing from the sources): the card holds the key and blocks the run gave it. */
public class MifareDriver extends RFDriver {
    private final byte[] key;
    private final byte[][] blocks;
    private boolean authed;

    public MifareDriver(byte[] key, byte[][] blocks) {
        this.key = key;
        this.blocks = blocks;
    }

    public void authBlock(int block, int keyType, byte[] key, OnResultListener listener) throws RequestException {
        authed = Arrays.equals(this.key, key);
        if (authed) {
            listener.onSuccess();
        } else {
            listener.onFail(4);
        }
    }

    public void readBlock(int block, OnReadListener listener) throws RequestException {
        if (!authed) {
            listener.onFail(4);
        } else {
            listener.onSuccess(blocks[block]);
        }
    }

    public abstract static class OnResultListener {
        public abstract void onSuccess();

        public abstract void onFail(int error);

        public abstract void onCrash();
    }

    public abstract static class OnReadListener {
        public abstract void onSuccess(byte[] data);

        public abstract void onFail(int error);

        public abstract void onCrash();
    }
}
