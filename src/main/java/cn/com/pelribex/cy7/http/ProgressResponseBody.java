/*
 * Wraps an OkHttp response body so every read reports progress to a ProgressListener, while
 * content type and length come straight from the wrapped body.
 */
package cn.com.pelribex.cy7.http;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import cn.com.pelribex.cy7.http.download.ProgressListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.listener = listener;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is built once and reused, so all reads go through the same counting
        // wrapper and the running total is never reset.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which must not be added to the total. For example,
                // reads of 8192 and 4096 bytes followed by -1 report 8192, then 12288, then 12288
                // again with the done flag true.
                totalRead += read != -1 ? read : 0;
                listener.onProgress(totalRead, responseBody.contentLength(), read == -1);
                return read;
            }
        };
    }
}
