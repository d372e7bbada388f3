/*
 * Write-only profile of a signed-in user; setters fill the fields, which BaseModel.toString writes
 * as JSON using the keys named by JsonKey.
 */
package app.model;

import annotation.JsonKey;

public class UserProfile extends BaseModel {

    @JsonKey(key = "type")
    private String type;

    @JsonKey(key = "id")
    private String id;

    /**
     * Stored under the key isSuccess; its setter is setSuccess, not setIsSuccess.
     */
    @JsonKey(key = "isSuccess")
    private boolean isSuccess;

    @JsonKey(key = "nick")
    private String nick;

    @JsonKey(key = "icon")
    private String icon;

    @JsonKey(key = "email")
    private String email;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
