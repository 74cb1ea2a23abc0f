/* Stand-in for Expo modules core's Record under its renamed name. */
package Fg

typealias c_2 = expo.modules.kotlin.records.Record
