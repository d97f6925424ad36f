/*
 * Callbacks the search screen uses to report its exit and its single or bulk content picks to the
 * host.
 */
package cn.com.pelribex.cy7.activity.makeuppkg;

import cn.com.pelribex.cy7.http.bean.request.MakeUpContent;

import java.util.List;

public interface MakeUpSearchListener {
    void onSearchDone();

    void onContentSelected(MakeUpContent content);

    void onContentsSelected(List<MakeUpContent> data);
}
