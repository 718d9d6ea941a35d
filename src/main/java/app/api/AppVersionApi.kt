package app.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel

/**
 * Returns a typed model rather than a raw tree, unlike the other APIs.
 */
interface AppVersionApi {

    @f_2("version")
    suspend fun getVersion(@t_2("platform") platform: String): ResponseListModel<AppVersion>
}
