/*
 * Read-only page data: the value stored under JSON key pg, and a url.
 */
package app.model;

import annotation.JsonKey;

public class PageInfo extends BaseModel {

    @JsonKey(key = "pg")
    private String pages;

    @JsonKey(key = "url")
    private String url;

    public String getPages() {
        return pages;
    }

    public String getUrl() {
        return url;
    }
}
