/*
 * Serves two unrelated coroutine blocks through one class, chosen by kind, sharing five Object
 * fields whose names fit only kind 0. Kind 0 queries a ContentResolver and returns the Cursor,
 * turning a null cursor into an OperationException and a SecurityException into a ModuleException
 * naming the read permission. Kind 1 launches two tasks in the scope it runs in, one a
 * CoroutineTaskRunner built from the first four values and one a StateUpdateTask built from the
 * last, then finishes with Unit. Both kinds go through create before invokeSuspend, and any
 * throwable is rethrown unchecked.
 */
package calendar;

import app.camera.CoroutineTaskRunner;

import app.db.support.FailureChecker;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import errors.ModuleException;
import errors.OperationException;

import holders.ValueState;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import contexts.ContextMarker;

import kotlin.jvm.functions.Function2;

import motion.StateUpdateTask;

import concurrency.TaskLaunch;
import kotlinx.coroutines.CoroutineScope;

import ui.ItemState;
import ui.ValueHolder;

public final class QueryEventSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 runs the content query, any other value launches the state update tasks.
    public final int kind;
    public final Object uri;
    public final Object projection;
    public final Object selectionArgs;
    public final Object selection;
    public final Object sortOrder;
    /**
     * Holds the ContentResolver for kind 0. For kind 1 it stays null until create stores the
     * running scope here, so kind 1 must be started through invoke or create, not by calling
     * invokeSuspend on a directly built instance.
     */
    public Object receiver;

    public QueryEventSuspend(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.receiver = contentResolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Reuses the query-named fields: uri gets the first ValueState, projection the list,
     * selectionArgs the ItemState, selection the ValueHolder and sortOrder the second ValueState.
     */
    public QueryEventSuspend(ValueState valueState, List list, ItemState itemState, ValueHolder valueHolder, ValueState valueState2, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.uri = valueState;
        this.projection = list;
        this.selectionArgs = itemState;
        this.selection = valueHolder;
        this.sortOrder = valueState2;
    }

    @Override // coroutines.SuspendBlock
    public final Continuation create(Object scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new QueryEventSuspend((ContentResolver) this.receiver, (Uri) this.uri, (String[]) this.projection, (String) this.selection, (String[]) this.selectionArgs, (String) this.sortOrder, continuation);
            default:
                // Copies the kind 1 values by reference into a new instance, and receiver is set
                // afterwards because this constructor has no scope parameter.
                QueryEventSuspend queryEventSuspend = new QueryEventSuspend((ValueState) this.uri, (List) this.projection, (ItemState) this.selectionArgs, (ValueHolder) this.selection, (ValueState) this.sortOrder, continuation);
                queryEventSuspend.receiver = scope;
                return queryEventSuspend;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        QueryEventSuspend queryEventSuspend = (QueryEventSuspend) create((CoroutineScope) scope, (Continuation) completion);
        switch (this.kind) {
            case 0:
                return queryEventSuspend.invokeSuspend(Unit.INSTANCE);
            default:
                // Kind 1 discards what invokeSuspend returns and hands back Unit, while kind 0
                // passes the Cursor on to the caller.
                Unit unit = Unit.INSTANCE;
                queryEventSuspend.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // coroutines.SuspendBlock
    public final Object invokeSuspend(Object result) {
        try {
            FailureChecker.throwOnFailure(result);
            switch (this.kind) {
                case 0:
                    try {
                        // The Object fields are cast back to the types the kind 0 constructor
                        // took; selection and selectionArgs follow ContentResolver.query's own
                        // rules, with null meaning no filter.
                        Cursor cursorQuery = ((ContentResolver) this.receiver).query((Uri) this.uri, (String[]) this.projection, (String) this.selection, (String[]) this.selectionArgs, (String) this.sortOrder);
                        if (cursorQuery != null) {
                            return cursorQuery;
                        }
                        throw new OperationException("Cursor returned by query is null", 0);
                    } catch (SecurityException e) {
                        throw new ModuleException("android.permission.READ_CALENDAR", e);
                    }
                default:
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ValueState valueState = (ValueState) this.uri;
                    List list = (List) this.projection;
                    ItemState itemState = (ItemState) this.selectionArgs;
                    ValueHolder valueHolder = (ValueHolder) this.selection;
                    ValueState valueState2 = (ValueState) this.sortOrder;
                    // The scope's context must not carry the marker element.
                    if (scope.getCoroutineContext().get(ContextMarker.KEY) != null) {
                        throw new ClassCastException();
                    }
                    // The runner task is launched first and the state update task second, both in
                    // the same captured scope.
                    TaskLaunch.launch(scope, null, null, new CoroutineTaskRunner(valueState, list, itemState, valueHolder, null), 3);
                    TaskLaunch.launch(scope, null, null, new StateUpdateTask(valueState2, null, 0), 3);
                    return Unit.INSTANCE;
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
