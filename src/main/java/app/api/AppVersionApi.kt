/*
 * Retrofit call that fetches app version entries for one platform as a ResponseListModel.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel

interface AppVersionApi {

    @GET("version")
    suspend fun getVersion(@Query("platform") platform: String): ResponseListModel<AppVersion>
}
