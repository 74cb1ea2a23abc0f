package app.db.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field of an encoded message with its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();
}
