package com.dorsaza.upos.sdk.cardslot;

/** Stand-in for the UPOS SDK task (missing from the sources) that hands a card result to the wrapped listener on the main thread. */
class CardInfoPoster implements Runnable {
    private final MainThreadCardInfoListener owner;
    private final int addition;
    private final CardInfoEntity cardInfoEntity;

    CardInfoPoster(MainThreadCardInfoListener owner, int addition, CardInfoEntity cardInfoEntity) {
        this.owner = owner;
        this.addition = addition;
        this.cardInfoEntity = cardInfoEntity;
    }

    @Override
    public void run() {
        owner.listener.onCardInfo(addition, cardInfoEntity);
    }
}
