/*
 * Screen that waits for a card on the reader ReaderFactory builds and returns its number under
 * "scan_code" with RESULT_OK. Reading starts on each resume (readMSG, then readM1) and is paused
 * on pause, so the reader is asked to read while the screen is visible. onNewIntent forwards
 * intents to the reader, and onDestroy cancels it. Read errors and an unsupported device show a
 * toast and leave the screen open.
 */
package cn.com.pelribex.cy7.activity.readcard;

import android.content.Intent;
import android.os.Bundle;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.BaseActivity;
import cn.com.pelribex.cy7.reader.ReaderFactory;
import cn.com.pelribex.devices.readcard.OnReadCardInterface;
import cn.com.pelribex.devices.readcard.TcslReader;

/**
 * Reads a member card through the device's reader and returns its number under the "scan_code"
 * extra with RESULT_OK, as the member-card search, CRM and charge screens read it back.
 */
public class ReadCardActivity extends BaseActivity {
    TcslReader cardReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_card);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The listener is set here, before onResume starts reading, so every read result reaches
        // it.
        cardReader = ReaderFactory.create(this);
        cardReader.setmListener(new OnReadCardInterface() {
            @Override
            public void reaOk(String cardNo) {
                Intent data = new Intent();
                data.putExtra("scan_code", cardNo);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void readError(String error) {
                showToast(error);
            }

            @Override
            public void notSupport() {
                showToast("该设备不支持读卡");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cardReader.readMSG();
        cardReader.readM1();
    }

    @Override
    protected void onPause() {
        // The reader is paused before super.onPause.
        cardReader.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled after super.onDestroy, once no further resume can restart reading.
        cardReader.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents delivered to this running activity are passed to the reader before super handles
        // them.
        cardReader.onNewIntent(intent);
        super.onNewIntent(intent);
    }
}
