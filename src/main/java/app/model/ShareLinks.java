/*
 * Public share URLs, keyed whatsapp and more in JSON.
 */
package app.model;

import annotation.JsonKey;

public class ShareLinks extends BaseModel {

    @JsonKey(key = "whatsapp")
    public String whatsappLink;

    @JsonKey(key = "more")
    public String moreLink;

}
