/* Stand-in for a Firebase Messaging type (obfuscated x_2); used only as a field type. */
package com.google.firebase.messaging

class x_2
