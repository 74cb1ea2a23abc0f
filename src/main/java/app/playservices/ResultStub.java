package app.playservices;

import android.os.Binder;
import android.os.Parcel;

import app.completion.Completer;

/**
 * The binder a service answers through: the status it sends settles the completer.
 */
public final class ResultStub extends Binder {
    public final int kind;
    public final Completer completer;

    public ResultStub(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        completer.set(data.readInt());
        return true;
    }
}
