/*
 * Runs a calendar write through a ContentResolver as a coroutine block: kind 0 inserts the values
 * at the uri and returns the new row's Uri, and other kinds update the rows the uri matches and
 * return the count as an Integer. invoke builds a fresh instance with create and runs
 * invokeSuspend on it at once, and no step suspends, so the result comes straight back. A null
 * insert Uri becomes an OperationException, and a SecurityException becomes a ModuleException
 * naming the write permission. Every throwable leaves unchecked through sneakyThrow.
 */
package calendar;

import app.db.support.FailureChecker;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import errors.ModuleException;
import errors.OperationException;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InsertEventSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 inserts the values, any other value updates the matching rows.
    public final int kind;
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentValues values;

    public InsertEventSuspend(ContentResolver contentResolver, Uri uri, ContentValues contentValues, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.resolver = contentResolver;
        this.uri = uri;
        this.values = contentValues;
    }

    @Override // coroutines.SuspendBlock
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope is ignored, and a non-zero kind is narrowed to 1, which still selects the
        // update branch, so the copy behaves like this instance.
        return new InsertEventSuspend(this.resolver, this.uri, this.values, continuation, this.kind == 0 ? 0 : 1);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope and the completion a Continuation, or these casts
        // throw ClassCastException.
        return ((InsertEventSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendBlock
    public final Object invokeSuspend(Object result) {
        try {
            FailureChecker.throwOnFailure(result);
            switch (this.kind) {
                case 0:
                    try {
                        Uri uriInsert = this.resolver.insert(this.uri, this.values);
                        if (uriInsert != null) {
                            return uriInsert;
                        }
                        throw new OperationException("Couldn't insert content, returned URI is null", 0);
                    } catch (SecurityException e) {
                        throw new ModuleException("android.permission.WRITE_CALENDAR", e);
                    }
                default:
                    int update;
                    try {
                        // A null selection and null arguments mean the update applies to every row
                        // the uri itself identifies.
                        update = this.resolver.update(this.uri, this.values, null, null);
                    } catch (SecurityException e) {
                        throw new ModuleException("android.permission.WRITE_CALENDAR", e);
                    }
                    return new Integer(update);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
