/*
 * Gives subclasses a toString that returns the object as JSON from JsonHelper.
 */
package app.model;

import json.JsonHelper;

public class BaseModel {

    @Override
    public String toString() {
        return JsonHelper.INSTANCE.toJson(this);
    }
}
