/*
 * Adapts permission calls to a two-argument function: p0 is an argument array, p1 a Promise, and
 * kind picks the action. Kinds 0 and 1 check and ask for the camera permission through
 * PermissionsModule. Kind 2 and any other kind read a boolean from the first argument and let
 * LauncherHolder choose the permission list. They then request that list with askForPermissions or
 * askForPermissionsNow, handing the promise to a PermissionCallback. Every branch returns Unit,
 * and anything thrown is rethrown unchanged.
 */
package app.bridge2;

import app.exceptions.UnavailableException;
import kotlin.jvm.internal.Intrinsics;
import app.permissions.PermissionsModule;
import app.permissionsetup.PermissionSetup;
import expo.modules.kotlin.Promise;
import kotlin.Unit;

import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public final class PermissionInvoker implements Function2 {
    /**
     * Fixed at construction: 0 checks and 1 asks for the camera permission, 2 selects
     * askForPermissions and any other value askForPermissionsNow.
     */
    public final int kind;
    public final LauncherHolder owner;

    public PermissionInvoker(LauncherHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        Object[] objArr = (Object[]) p0;
                        Promise promise = (Promise) p1;
                        // The argument array is only null-checked here; its contents are ignored.
                        Intrinsics.checkNotNullParameter(objArr, "<unused var>");
                        Intrinsics.checkNotNullParameter(promise, "promise");
                        PermissionsModule.checkPermission(this.owner.getAppContext().f(), promise, "android.permission.CAMERA");
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        Object[] objArr2 = (Object[]) p0;
                        Promise promise2 = (Promise) p1;
                        Intrinsics.checkNotNullParameter(objArr2, "<unused var>");
                        Intrinsics.checkNotNullParameter(promise2, "promise");
                        PermissionsModule.askPermission(this.owner.getAppContext().f(), promise2, "android.permission.CAMERA");
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        Object[] objArr3 = (Object[]) p0;
                        Promise promise3 = (Promise) p1;
                        Intrinsics.checkNotNullParameter(objArr3, "<destruct>");
                        Intrinsics.checkNotNullParameter(promise3, "promise");
                        // Unboxing the first element needs at least one element holding a non-null
                        // Boolean. An empty array or a null entry throws, and a non-Boolean throws
                        // ClassCastException.
                        boolean booleanValue = (Boolean) objArr3[0];
                        LauncherHolder launcherHolder3 = this.owner;
                        PermissionsModule permissionsModule3 = launcherHolder3.getAppContext().f();
                        // A missing permissions module raises UnavailableException before any list
                        // is built or the promise is handed off.
                        if (permissionsModule3 == null) {
                            throw new UnavailableException();
                        }
                        String[] permissionsFor = LauncherHolder.permissionsFor(launcherHolder3, booleanValue);
                        ReactApplicationContext context = launcherHolder3.getAppContext().b.f();
                        // The callback holds the React context only weakly, so it does not keep
                        // that context reachable while the request is pending.
                        WeakReference weakReference = new WeakReference<>(context);
                        PermissionCallback permissionCallback = new PermissionCallback(promise3, weakReference, launcherHolder3);
                        // A fresh copy of the list is passed, so the module gets its own array
                        // rather than the one permissionsFor returned.
                        String[] copyOf = Arrays.copyOf(permissionsFor, permissionsFor.length);
                        ((PermissionSetup) permissionsModule3).askForPermissions(permissionCallback, copyOf);
                        return Unit.INSTANCE;
                    }
                // Same steps as kind 2, except that the list goes to askForPermissionsNow.
                default:
                    {
                        Object[] objArr4 = (Object[]) p0;
                        Promise promise4 = (Promise) p1;
                        Intrinsics.checkNotNullParameter(objArr4, "<destruct>");
                        Intrinsics.checkNotNullParameter(promise4, "promise");
                        boolean booleanValue2 = (Boolean) objArr4[0];
                        LauncherHolder launcherHolder4 = this.owner;
                        PermissionsModule permissionsModule4 = launcherHolder4.getAppContext().f();
                        if (permissionsModule4 == null) {
                            throw new UnavailableException();
                        }
                        String[] permissionsFor2 = LauncherHolder.permissionsFor(launcherHolder4, booleanValue2);
                        ReactApplicationContext context2 = launcherHolder4.getAppContext().b.f();
                        WeakReference weakReference2 = new WeakReference<>(context2);
                        PermissionCallback permissionCallback2 = new PermissionCallback(promise4, weakReference2, launcherHolder4);
                        String[] copyOf2 = Arrays.copyOf(permissionsFor2, permissionsFor2.length);
                        ((PermissionSetup) permissionsModule4).askForPermissionsNow(permissionCallback2, copyOf2);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as it is; the RuntimeException return type only lets
            // this line be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails.
        throw (T) thrown;
    }
}
