/*
 * Holds one home banner: an image url, a link url and the jumpType string that decides whether
 * that link is opened.
 */
package com.app.goumiaomu.bean;

import java.io.Serializable;

/**
 * Home banner. The whole list is cached locally, so it must be serializable.
 */
public class HomeBanner implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Image url
     */
    public String ossUrl;

    /**
     * Link, opened when jumpType is "url"
     */
    public String url;

    /**
     * Link type
     */
    public String jumpType;

    public void setUrl(String url) {
        this.url = url;
    }
}
