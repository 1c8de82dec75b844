package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for the Rong kit's ImageInputProvider: the "send a picture" entry of the extension
 * panel (see InputProvider).
 */
public class ImageInputProvider extends InputProvider.ExtendProvider {

    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
