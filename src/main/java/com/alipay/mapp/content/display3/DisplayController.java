/*
 * Controls one prepared display; ContentApiImpl calls it with the same request.
 */
package com.alipay.mapp.content.display3;

import com.alipay.mapp.content.model.AdRequest;

public interface DisplayController {
    void resume(AdRequest requirement);

    void pause(AdRequest requirement);

    void stop(AdRequest requirement);
}
