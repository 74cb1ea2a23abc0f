// Stands in for Play services' BaseGmsClient (obfuscated a): q() gives the connected service interface.
package com.google.android.gms.common.internal;

public abstract class a {
    public abstract Object q();
}
