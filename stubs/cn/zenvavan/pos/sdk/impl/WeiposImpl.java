package cn.zenvavan.pos.sdk.impl;

import android.content.Context;

import cn.zenvavan.pos.sdk.BizServiceInvoker;
import cn.zenvavan.pos.sdk.IPrint;
import cn.zenvavan.pos.sdk.LatticePrinter;
import cn.zenvavan.pos.sdk.MagneticReader;
import cn.zenvavan.pos.sdk.Weipos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the WangPOS device (the SDK's WeiposImpl and its system service are missing from the
 * sources). The printer keeps the text it is given in printedLines(); the swipe reader returns the
 * tracks the run swipes with swipe(); business requests are answered by the responder the run sets.
 */
public class WeiposImpl implements Weipos {
    private static final WeiposImpl instance = new WeiposImpl();
    private static final List<String> printed = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String[] tracks;
    private static volatile Responder responder;

    public static Weipos as() {
        return instance;
    }

    public static List<String> printedLines() {
        return new ArrayList<>(printed);
    }

    public static void swipe(String[] threeTracks) {
        tracks = threeTracks;
    }

    public static void setResponder(Responder r) {
        responder = r;
    }

    /** Answers a business request as the POS app would: the response bytes, or null for none. */
    public interface Responder {
        byte[] answer(String appId, String bizType, byte[] data);
    }

    @Override
    public void init(Context context, OnInitListener listener) {
        // Unlike a real device, this stub reports success at once on the calling thread, ignores
        // the context and connects to no device service.
        listener.onInitOk();
    }

    @Override
    public void destroy() {
    }

    @Override
    public LatticePrinter openLatticePrinter() {
        return new LatticePrinter() {
            private final List<String> job = new ArrayList<>();
            private IPrint.OnEventListener listener;

            @Override
            public void setOnEventListener(IPrint.OnEventListener l) {
                listener = l;
            }

            @Override
            public void printText(String text, FontFamily family, FontSize size, FontStyle style) {
                job.add(text.endsWith("\n") ? text.substring(0, text.length() - 1) : text);
            }

            @Override
            public void printImage(byte[] image, IPrint.Gravity gravity) {
                job.add("[image]");
            }

            @Override
            public void printQrCode(String text, int height, IPrint.Gravity gravity) {
                job.add("[qr:" + text + "]");
            }

            @Override
            public void submitPrint() {
                // No paper is used here: the queued lines move into printedLines and event 3 is
                // sent straight away on the caller's thread.
                printed.addAll(job);
                job.clear();
                if (listener != null) {
                    listener.onEvent(3, "");
                }
            }
        };
    }

    @Override
    public MagneticReader openMagneticReader() {
        return new MagneticReader() {
            @Override
            public String[] getCardDecodeThreeTrackData() {
                String[] t = tracks;
                // Each swipe can be read only once, because the tracks are cleared here, so later
                // calls give null until swipe is called again.
                tracks = null;
                return t;
            }
        };
    }

    @Override
    public BizServiceInvoker openBizServiceInvoker() {
        return new BizServiceInvoker() {
            private OnResponseListener listener;

            @Override
            public void setOnResponseListener(OnResponseListener l) {
                listener = l;
            }

            @Override
            public void request(String appId, String bizType, byte[] data) {
                Responder r = responder;
                byte[] answer = r == null ? null : r.answer(appId, bizType, data);
                if (answer != null && listener != null) {
                    listener.onResponse("0", bizType, answer);
                }
            }
        };
    }
}
