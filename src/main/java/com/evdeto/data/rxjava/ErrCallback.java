/*
 * Callback handed the parsed server error body, or null when a failure has no body.
 */
package com.evdeto.data.rxjava;

import com.evdeto.data.api.model.SuperParser;

public interface ErrCallback<T extends SuperParser> {
    void call(T err);
}
