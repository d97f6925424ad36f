/*
 * Empty ContentPolicy; ContentApiImpl creates one as its policy.
 */
package com.alipay.mapp.content.display3;

public class DefaultContentPolicy implements ContentPolicy {
}
