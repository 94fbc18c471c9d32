/*
 * Token refresh endpoint; verificationToken stores the returned string when code is 0.
 */
package app.api.service

import app.response.bean.GenericResponse
import retrofit2.http.POST

interface TokenApi {
    @POST("/App.User_User.RefreshToken")
    suspend fun refreshToken(): GenericResponse<String>
}
