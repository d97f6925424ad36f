/*
 * Marker interface with no methods, implemented by DefaultContentPolicy.
 */
package com.alipay.mapp.content.display3;

public interface ContentPolicy {
}
