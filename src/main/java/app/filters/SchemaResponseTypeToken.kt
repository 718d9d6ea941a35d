/*
 * Gson type token that keeps ResponseModel<SchemaModel> generics available at runtime.
 */
package app.filters

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class SchemaResponseTypeToken : TypeToken<ResponseModel<SchemaModel>>()
