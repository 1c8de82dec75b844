package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Rong SDK's MessageTag: names a MessageContent type on the wire (value) and says
 * whether the client stores it in history (ISPERSISTED bit) and counts it as unread (ISCOUNTED).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    /** Not stored, not counted. */
    int NONE = 0;
    /** Stored in history. */
    int ISPERSISTED = 1;
    /** Stored in history and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag();
}
