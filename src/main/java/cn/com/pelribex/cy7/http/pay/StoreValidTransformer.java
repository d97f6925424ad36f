package cn.com.pelribex.cy7.http.pay;

import cn.com.pelribex.cy7.http.bean.response.rsa.RsaStoreValidResponse;

import d.a.n;
import d.a.p;
import d.a.q;

public class StoreValidTransformer {
    public static <T> n<T> toObservable(final RsaStoreValidResponse<T> response) {
        return n.create(new q<T>() {
            @Override
            public void subscribe(p<T> e) throws Exception {
                if (response.getResultCode() == 1) {
                    if (response.getData() == null) {
                        e.a((T) new Object());

                    } else {
                        e.a(response.getData());
                    }
                    e.a();
                } else {
                    e.a(new Exception(response.getMsg()));

                }
            }
        });
    }
}
