// Stands in for fbjni's DoNotStrip annotation (renamed Ud.a): keeps a member that native code calls.
package Ud

annotation class a
