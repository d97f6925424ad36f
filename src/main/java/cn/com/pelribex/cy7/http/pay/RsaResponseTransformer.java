package cn.com.pelribex.cy7.http.pay;

import cn.com.pelribex.cy7.http.bean.response.rsa.RsaResponse;

import d.a.n;
import d.a.p;
import d.a.q;

public class RsaResponseTransformer {
    public static <T> n<T> toObservable(final RsaResponse<T> response) {
        return n.create(new q<T>() {
            @Override
            public void subscribe(p<T> e) throws Exception {
                if (response.getReturnCode() == 1) {
                    if (response.getData() == null) {
                        e.a((T) new Object());

                    } else {
                        e.a(response.getData());
                    }
                    e.a();
                } else if (response.getErrorCode() == 400) {
                    e.a(new ApiException(response.getErrorText()));
                } else {
                    e.a(new Exception(response.getErrorText()));

                }
            }
        });
    }
}
