/* Stand-in: Expo modules core's Promise under its short name. */
package og

typealias l = expo.modules.kotlin.Promise
