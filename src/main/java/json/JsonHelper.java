/*
 * One shared Gson, held by the enum's single constant, writes any object as JSON.
 */
package json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import annotation.JsonKey;

/** Writes models as JSON, each annotated field under its JsonKey key. */
public enum JsonHelper {
    INSTANCE;

    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            JsonKey key = field.getAnnotation(JsonKey.class);
            return key != null ? key.key() : field.getName();
        }
    }).create();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
