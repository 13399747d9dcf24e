/*
 * Runs a suspend Retrofit call and returns its decoded body, or throws an ApiException with a
 * readable message.
 */
package welritec.design.app.data.network

import welritec.design.app.utils.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {

    suspend fun<T:Any> apiRequest(call:suspend() -> Response<T>):T{

        // Exceptions thrown here, such as connection failures, are outside the try below and reach
        // the caller unchanged.
        val response = call.invoke()

        if(response.isSuccessful){
            // An empty body converts to null, which fails as "Error Code: N" too.
            return response.body() ?: throw ApiException("Error Code: ${response.code()}")
        }else{

            // The ApiException thrown below lands in this same catch and is rethrown with its
            // message. For example, a 404 with body {"message":"Bad id"} gives "Bad id", a line
            // break, then "Error Code: 404".
            try {

                val error = response.errorBody()?.string()

                val messages = StringBuilder()

                error?.let {

                    try{

                        messages.append(JSONObject(it).getString("message"))

                    }catch (e: JSONException){
                        // error body is not JSON or has no "message"
                    }

                    // The line break is added even when parsing failed, so the message then starts
                    // with it.
                    messages.append("\n")
                }

                messages.append("Error Code: ${response.code()}")

                throw ApiException(messages.toString())

            }catch (e: Exception){

                e.printStackTrace()

                if(!e.message.isNullOrEmpty()){
                    throw ApiException(e.message.toString())
                }

                throw ApiException("Unable to connect with server")
            }
        }

    }

}
