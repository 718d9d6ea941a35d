/*
 * Gson type token that keeps Any? available at runtime.
 */
package app.filters

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
