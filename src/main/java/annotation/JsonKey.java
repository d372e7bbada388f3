/*
 * A field annotation kept at runtime; json.JsonHelper's naming strategy uses key() as the name, or
 * the field's own name when it is absent.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key a model field is written under by json.JsonHelper. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String key();
}
