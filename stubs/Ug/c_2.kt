/* Stand-in for expo-ui's lazy list item bundle under its short name. */
package Ug

class c_2
