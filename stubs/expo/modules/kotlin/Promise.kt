/* Stand-in for Expo modules core's Promise: the JavaScript promise that an async function settles once (og.l is the same promise under the short name the app's code uses). */
package expo.modules.kotlin

interface Promise : og.l
