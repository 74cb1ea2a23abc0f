/* Stand-in for a react-native-screens navigation observer under its short name. */
package Uc

interface i_2
