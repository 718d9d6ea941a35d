/*
 * Gson type token that keeps ArrayList<Any?>? available at runtime.
 */
package app.filters

import com.google.gson.reflect.TypeToken

class ArrayListTypeToken : TypeToken<java.util.ArrayList<Any?>?>()
