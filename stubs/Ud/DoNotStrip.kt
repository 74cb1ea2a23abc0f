// Stands in for fbjni's DoNotStrip annotation: keeps a member that native code calls.
package Ud

annotation class DoNotStrip
