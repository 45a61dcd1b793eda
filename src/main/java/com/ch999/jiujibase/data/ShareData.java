/*
 * Serializable share payload. Content and type are fixed by the constructor, and the other fields
 * are set through setters; only url has a getter here.
 */
package com.ch999.jiujibase.data;

import java.io.Serializable;

public class ShareData implements Serializable {
    private String content;
    private int type;
    private String title;
    private String url;
    private String copyURl;
    private String smscontent;

    /**
     * Title, url, copy URL and SMS text stay null until their setters run.
     */
    public ShareData(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCopyURl(String copyURl) {
        this.copyURl = copyURl;
    }

    public void setSmscontent(String smscontent) {
        this.smscontent = smscontent;
    }
}
