/* Stand-in for Expo modules core's records.Record: the marker of a record that the host converts from and to a JavaScript object. */
package expo.modules.kotlin.records

interface Record
