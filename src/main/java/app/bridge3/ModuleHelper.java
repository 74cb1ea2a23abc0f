/*
 * Groups unrelated static helpers with an instance that implements several interfaces. The static
 * helpers run a block in a transaction with foreign keys off, find a toolbar's title view, build a
 * two-point path, and map attendee role, status and type between calendar records and entity
 * enums. Most instance methods return the instance or do nothing. Others feed a
 * ParcelFileDescriptor to media readers, name a will-appear event, create an object chosen by the
 * group field, and build a shared updates database once under a lock.
 */
package app.bridge3;

import G9.M4_2;

import Lk.K_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import expo.modules.calendar.next.records.AttendeeRole;
import expo.modules.calendar.next.records.AttendeeStatus;
import expo.modules.calendar.next.records.AttendeeType;
import expo.modules.updates.db.UpdatesDatabase;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import pk.DispatcherExecutor;
import kotlin.jvm.internal.Intrinsics;

public class ModuleHelper implements id.l, Gc.a, Vd.a, Da.e_2, m5.A_2 {
    // Selects which object the factory method i() creates.
    public final int group;

    /**
     * Any group other than 7 makes i() build the object that needs three dependencies.
     */
    public ModuleHelper(final int group) {
        this.group = group;
    }

    /**
     * Loads the named class and calls its no-argument constructor, then discards the instance, so
     * only class initialization and constructor side effects remain. A missing class, a missing
     * constructor or a throwing constructor each surface as the declared checked exceptions.
     */
    public static final void instantiateByName(final String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class.forName(className).getDeclaredConstructor((Class[])null).newInstance((Object[])null);
    }

    // Runs the block inside a transaction with foreign key checks switched off.
    public static final void withForeignKeysDisabled(final p4.SupportSQLiteDatabase database, final Function1 block) {
        try {
            database.execSQL("PRAGMA foreign_keys=OFF");
            database.beginTransaction();
            try {
                block.invoke(database);
                database.setTransactionSuccessful();
            }
            finally {
                // Runs even when the block throws; setTransactionSuccessful was then skipped, so
                // the block's writes are rolled back.
                database.endTransaction();
            }
        }
        finally {
            // This sits in the outer finally, so checks are switched back on after a commit, a
            // rollback or an exception.
            database.execSQL("PRAGMA foreign_keys=ON");
        }
    }

    public static TextView findToolbarTitleView(final Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // Returns the first child TextView whose text matches the title under TextUtils.equals,
        // which also treats two nulls as equal. It returns null when no child matches, for example
        // when the title view has not been added yet.
        for (int childCount = toolbar.getChildCount(), i = 0; i < childCount; ++i) {
            final View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                final TextView textView = (TextView)child;
                if (TextUtils.equals(textView.getText(), toolbar.getTitle())) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static Path createLinePath(final float startPointX, final float startPointY, final float endPointX, final float endPointY) {
        // Builds a path with a single straight segment; for example, (0,0) to (10,5) gives one
        // moveTo and one lineTo.
        final Path path = new Path();
        path.moveTo(startPointX, startPointY);
        path.lineTo(endPointX, endPointY);
        return path;
    }

    /**
     * Maps each enum by ordinal position, so the order of the entity enums must match the case
     * order below. A null role, status or type stays null in the record, and an ordinal with no
     * case throws NoWhenBranchMatchedException.
     */
    public static Ie.AttendeeRecord toAttendeeRecord(final Ne.AttendeeEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        final String id = String.valueOf(entity.id);
        final String name = entity.name;
        final String email = entity.email;
        final Ne.EntityRole entityRole = entity.role;
        // Starts as null, so a null type needs no else branch below.
        AttendeeType attendeeType = null;
        AttendeeRole attendeeRole;
        if (entityRole != null) {
            switch (entityRole.ordinal()) {
                case 0:
                    attendeeRole = AttendeeRole.ATTENDEE;
                    break;
                case 1:
                    attendeeRole = AttendeeRole.NONE;
                    break;
                case 2:
                    attendeeRole = AttendeeRole.ORGANIZER;
                    break;
                case 3:
                    attendeeRole = AttendeeRole.PERFORMER;
                    break;
                case 4:
                    attendeeRole = AttendeeRole.SPEAKER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            attendeeRole = null;
        }
        final Ne.EntityStatus entityStatus = entity.status;
        AttendeeStatus attendeeStatus;
        if (entityStatus != null) {
            switch (entityStatus.ordinal()) {
                case 0:
                    attendeeStatus = AttendeeStatus.ACCEPTED;
                    break;
                case 1:
                    attendeeStatus = AttendeeStatus.DECLINED;
                    break;
                case 2:
                    attendeeStatus = AttendeeStatus.INVITED;
                    break;
                case 3:
                    attendeeStatus = AttendeeStatus.NONE;
                    break;
                case 4:
                    attendeeStatus = AttendeeStatus.TENTATIVE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            attendeeStatus = null;
        }
        final Ne.EntityType entityType = entity.type;
        if (entityType != null) {
            switch (entityType.ordinal()) {
                case 0:
                    attendeeType = AttendeeType.NONE;
                    break;
                case 1:
                    attendeeType = AttendeeType.OPTIONAL;
                    break;
                case 2:
                    attendeeType = AttendeeType.REQUIRED;
                    break;
                case 3:
                    attendeeType = AttendeeType.RESOURCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new Ie.AttendeeRecord(id, name, attendeeRole, attendeeStatus, attendeeType, email);
    }

    public static Ne.EntityRole toEntityRole(final AttendeeRole attendeeRole) {
    // A null argument throws NullPointerException on ordinal(); a table entry outside 1 to 5
    // throws NoWhenBranchMatchedException.
    switch(af.a.$SwitchMap$expo$modules$calendar$next$records$AttendeeRole[attendeeRole.ordinal()]) {
      default:
         throw new NoWhenBranchMatchedException();
      case 5:
         return Ne.EntityRole.NONE;
      case 4:
         return Ne.EntityRole.SPEAKER;
      case 3:
         return Ne.EntityRole.PERFORMER;
      case 2:
         return Ne.EntityRole.ORGANIZER;
      case 1:
         return Ne.EntityRole.ATTENDEE;
      }
    }

    /**
     * Uses the same switch-map pattern as toEntityRole, with table values 1 to 5. A value in any
     * other position throws.
     */
    public static Ne.EntityStatus toEntityStatus(final AttendeeStatus attendeeStatus) {
    switch(af.a.$SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[attendeeStatus.ordinal()]) {
      default:
         throw new NoWhenBranchMatchedException();
      case 5:
         return Ne.EntityStatus.NONE;
      case 4:
         return Ne.EntityStatus.TENTATIVE;
      case 3:
         return Ne.EntityStatus.INVITED;
      case 2:
         return Ne.EntityStatus.DECLINED;
      case 1:
         return Ne.EntityStatus.ACCEPTED;
      }
    }

    /**
     * Table values 1 to 4 give RESOURCE, OPTIONAL, REQUIRED and NONE, which is the reverse of the
     * case order in the type switch of toAttendeeRecord.
     */
    public static Ne.EntityType toEntityType(final AttendeeType attendeeType) {
    switch(af.a.$SwitchMap$expo$modules$calendar$next$records$AttendeeType[attendeeType.ordinal()]) {
      default:
         throw new NoWhenBranchMatchedException();
      case 4:
         return Ne.EntityType.NONE;
      case 3:
         return Ne.EntityType.REQUIRED;
      case 2:
         return Ne.EntityType.OPTIONAL;
      case 1:
         return Ne.EntityType.RESOURCE;
      }
    }

    /**
     * Folds ordinals 0 through 3 into code 3 and passes ordinals 4 to 7 through unchanged, so a
     * result is always between 3 and 7. For example, ordinal 1 gives 3 and ordinal 6 gives 6, and
     * a null value throws on ordinal().
     */
    public static int toIntCode(final sf.a value) {
    switch(value.ordinal()) {
      default:
         throw new NoWhenBranchMatchedException();
      case 7:
         return 7;
      case 6:
         return 6;
      case 5:
         return 5;
      case 4:
         return 4;
      case 0:
      case 1:
      case 2:
      case 3:
         return 3;
      }
    }

    /**
     * This and the other setters returning Vd.a ignore their argument and return this, so a
     * chained call changes nothing.
     */
    @Override
    public Vd.a a(final boolean b) {
        return this;
    }

    @Override
    public Vd.a b(final int n) {
        return this;
    }

    @Override
    public Vd.a c(final Drawable drawable) {
        return this;
    }

    @Override
    public void d(final MediaExtractor mediaExtractor, final Object o) throws IOException {
        // The object must be a ParcelFileDescriptor, or a ClassCastException is thrown. Only its
        // raw descriptor is handed over and it is not closed here, so closing it stays with the
        // caller.
        mediaExtractor.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
    }

    @Override
    public void destroy() {
    }

    @Override
    public void e() {
    }

    @Override
    public boolean f(final Canvas canvas) {
        // Reports the canvas as handled without drawing anything on it.
        return true;
    }

    @Override
    public Vd.a g(final boolean b) {
        return this;
    }

    @Override
    public String getEventName() {
        // Pairs with h(): the native event name carries the top prefix and the handler name
        // carries the on prefix.
        return "topWillAppear";
    }

    @Override
    public String h() {
        return "onWillAppear";
    }

    @Override
    public Object i(final Kb.c_2 container) {
        // Group 7 returns a new object without dependencies. Every other group, including 10 from
        // the client constructor, looks up three dependencies by class in the container and passes
        // them to the constructor.
        switch (this.group) {
            default: {
                return new ib.b_2((ib.d_2)container.a(ib.d_2.class), (cb.d_2)container.a(cb.d_2.class), (cb.f_2)container.a(cb.f_2.class));
            }
            case 7: {
                return new cb.g_2();
            }
        }
    }

    @Override
    public Vd.a j(final float n) {
        return this;
    }

    @Override
    public void k(final MediaMetadataRetriever mediaMetadataRetriever, final Object o) {
        // Takes the same ParcelFileDescriptor cast as d(), so a wrong object type fails in the
        // same way.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor)o).getFileDescriptor());
    }

    // Returns the shared updates database, building it on first use.
    public UpdatesDatabase getUpdatesDatabase(final Context context, final CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The fast path reads the shared static without locking, and the lock is taken only when
        // no instance exists yet.
        final UpdatesDatabase instance = UpdatesDatabase.m;
        if (instance == null) {
            UpdatesDatabase database;
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (UpdatesDatabase.m != null) {
                    return UpdatesDatabase.m;
                }
                // The application context is used so the long-lived shared database does not keep
                // the caller's context alive.
                final Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                final f4.q_2 builder = M4_2.a(applicationContext, UpdatesDatabase.class, "updates.db");
                // An executor-backed dispatcher hands over its own executor, and any other
                // dispatcher is wrapped in an executor. With a null dispatcher, builder.f is left
                // unset.
                if (dispatcher != null) {
                    ExecutorCoroutineDispatcher executorDispatcher;
                    if (dispatcher instanceof ExecutorCoroutineDispatcher) {
                        executorDispatcher = (ExecutorCoroutineDispatcher) dispatcher;
                    } else {
                        executorDispatcher = null;
                    }
                    Executor executor;
                    if (executorDispatcher == null || (executor = executorDispatcher.getExecutor()) == null) {
                        executor = new DispatcherExecutor(dispatcher);
                    }
                    builder.f = executor;
                }
                // Hands the builder nine static objects from the database class before build()
                // runs.
                builder.a(UpdatesDatabase.n, UpdatesDatabase.o, UpdatesDatabase.p, UpdatesDatabase.q, UpdatesDatabase.r,
                        UpdatesDatabase.s, UpdatesDatabase.t, UpdatesDatabase.u, UpdatesDatabase.v);
                builder.i = true;
                builder.p = false;
                builder.q_3 = true;
                // The instance is stored in the static before the lock is released, so later
                // callers take the fast path and reuse it.
                database = UpdatesDatabase.m = (UpdatesDatabase) builder.b();
            }
            return database;
        }
        return instance;
    }

    /**
     * Uses group 10, which i() treats like any group other than 7. The client is only null-checked
     * and is not stored.
     */
    public ModuleHelper(final K_2 client) {
        this.group = 10;
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
