package com.dorsaza.upos.sdk.cardslot;

/** Stand-in for the UPOS SDK callback (missing from the sources) that hands over a card found in a slot; errCode 0 is success. */
public interface OnCardInfoListener {
    void onCardInfo(int errCode, CardInfoEntity cardInfoEntity);
}
