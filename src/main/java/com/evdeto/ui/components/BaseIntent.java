/*
 * Intent subclass whose overrides each call the matching Intent setter and cast the returned
 * Intent back to BaseIntent. The cast succeeds because those setters return the intent they were
 * called on, which is this object. Callers fill the extras through these chained calls and finish
 * with start, which sets the target activity class on the same object and launches it from the
 * given context.
 */
package com.evdeto.ui.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An intent whose extra setters return BaseIntent, so calls can be chained.
 */
public class BaseIntent extends Intent {

    @NonNull
    @Override
    public BaseIntent putExtra(String name, boolean value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, byte value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, char value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, short value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, int value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, long value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, float value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, double value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    /**
     * A String argument binds here rather than to the CharSequence overload because String is the
     * more specific type, so it is stored as a String extra.
     */
    @NonNull
    @Override
    public BaseIntent putExtra(String name, String value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, CharSequence value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, Parcelable value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, Parcelable[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    /**
     * Lists use separate method names because ArrayList<Integer>, ArrayList<String> and the others
     * erase to the same ArrayList parameter and could not be overloads.
     */
    @NonNull
    @Override
    public BaseIntent putParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value) {
        return (BaseIntent) super.putParcelableArrayListExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putIntegerArrayListExtra(String name, ArrayList<Integer> value) {
        return (BaseIntent) super.putIntegerArrayListExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putStringArrayListExtra(String name, ArrayList<String> value) {
        return (BaseIntent) super.putStringArrayListExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putCharSequenceArrayListExtra(String name, ArrayList<CharSequence> value) {
        return (BaseIntent) super.putCharSequenceArrayListExtra(name, value);
    }

    /**
     * A value whose static type implements both Parcelable and Serializable matches this overload
     * and the Parcelable one equally. Such a call does not compile until the argument is cast to
     * one of the two types.
     */
    @NonNull
    @Override
    public BaseIntent putExtra(String name, Serializable value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, boolean[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, byte[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, short[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, char[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, int[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, long[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, float[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, double[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, String[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    @NonNull
    @Override
    public BaseIntent putExtra(String name, CharSequence[] value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    /**
     * Stores the whole bundle as one nested extra under name. putExtras(Bundle), by contrast,
     * merges each of its keys into this intent's extras.
     */
    @NonNull
    @Override
    public BaseIntent putExtra(String name, Bundle value) {
        return (BaseIntent) super.putExtra(name, value);
    }

    /**
     * Keys from the source intent's extras are written in, replacing any existing extra with the
     * same name.
     */
    @NonNull
    @Override
    public BaseIntent putExtras(Intent src) {
        return (BaseIntent) super.putExtras(src);
    }

    @NonNull
    @Override
    public BaseIntent putExtras(Bundle extras) {
        return (BaseIntent) super.putExtras(extras);
    }

    /**
     * setClass replaces any component set earlier, so the class given here always decides the
     * target. The intent itself is started, so reusing it for a later start keeps every extra
     * added before. A context that is not an Activity usually needs FLAG_ACTIVITY_NEW_TASK, which
     * this method does not add.
     */
    public void start(Context context, Class _class) {
        this.setClass(context, _class);
        context.startActivity(this);
    }

}
