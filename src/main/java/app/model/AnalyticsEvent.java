/*
 * Write-only analytics record: its five string fields are set through setters and serialised by
 * BaseModel.toString under the JSON keys sdk, type, id, name and event.
 */
package app.model;

import annotation.JsonKey;

public class AnalyticsEvent extends BaseModel {
    @JsonKey(key = "sdk")
    private String sdk;

    @JsonKey(key = "type")
    private String type;

    @JsonKey(key = "id")
    private String id;

    @JsonKey(key = "name")
    private String name;

    @JsonKey(key = "event")
    private String event;

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
