/* Stand-in for a react-native-screens navigation state under its short name. */
package Uc

class h_2
