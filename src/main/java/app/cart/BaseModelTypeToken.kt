package app.cart

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

// Type token for deserializing a BaseModel response
class BaseModelTypeToken : TypeToken<BaseModel?>()
