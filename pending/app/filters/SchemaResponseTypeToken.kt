package app.filters

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Type token capturing ResponseModel<SchemaModel> through the subclass.
 */
class SchemaResponseTypeToken : m8.a_2<ResponseModel<SchemaModel>>()
