package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for the Rong kit's InputProvider: an entry of a conversation's input area. The
 * stand-in's conversation screen has a plain text input only, so providers are just kept by
 * RongIM.resetInputExtensionProvider.
 */
public abstract class InputProvider {

    public InputProvider(RongContext context) {
    }

    /**
     * An entry of the extension panel (the "+" panel) of the input area.
     */
    public static abstract class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
