// Stands in for Nitro Modules' Promise (renamed com.jalderix.nitro.core): a result that a hybrid method hands back to JS later.
package com.jalderix.nitro.core

class Promise<T>
