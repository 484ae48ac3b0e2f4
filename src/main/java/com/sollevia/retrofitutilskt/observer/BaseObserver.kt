/*
 * Adapts RxJava's Observer to the app's error handling: each value goes straight to onSuccess,
 * subscription and completion do nothing, and every error is mapped to one HttpResponseException
 * holding a message and a code string. Subclasses override onSuccess, and onFailure or the
 * HttpResponseException overload of onError for failures; left alone, a failure ends as a log
 * line.
 */
package com.sollevia.retrofitutilskt.observer

import android.util.Log
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.sollevia.retrofitutilskt.exception.ErrorConstants
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

/**
 * Observer of an ApiService call: the whole response goes to [onSuccess] (callers check its
 * result themselves); any error becomes an HttpResponseException handed to [onFailure], whose
 * default hands it on to [onError].
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = onSuccess(t)

    protected open fun onSuccess(t: T) {}

    /**
     * The Rx onError(Throwable) and the app's onError(HttpResponseException) are separate
     * overloads; overriding onFailure without calling super skips the log.
     */
    override fun onError(e: Throwable) = onFailure(toResponseException(e))

    open fun onFailure(responseException: HttpResponseException) = onError(responseException)

    open fun onError(responseException: HttpResponseException) {
        Log.e("BaseObserver", "${responseException.status}: ${responseException.message}")
    }

    override fun onComplete() {}

    /**
     * Order matters: Gson's MalformedJsonException is an IOException, so the JSON branch must come
     * before the IOException one or malformed bodies would be reported as network errors.
     */
    private fun toResponseException(e: Throwable): HttpResponseException = when (e) {
        is HttpResponseException -> e
        is HttpException -> HttpResponseException(httpMessage(e.code()), e.code().toString())
        is JsonParseException, is JSONException, is MalformedJsonException ->
            HttpResponseException(ErrorConstants.jsonErrorMessage, ErrorConstants.sentinelCode.toString())
        is IOException -> HttpResponseException(ErrorConstants.NETWORK_ERROR_MSG, ErrorConstants.NETWORK_ERROR_CODE.toString())
        else -> HttpResponseException(e.message ?: e.toString(), ErrorConstants.sentinelCode.toString())
    }

    /**
     * Only the listed statuses get their own message; any other status gets the internal server
     * error message, while the code string still carries the real status.
     */
    private fun httpMessage(code: Int) = with(ErrorConstants) {
        when (code) {
            PARAMETER_ERROR_CODE -> PARAMETER_ERROR_MSG
            UNAUTHORIZED_CODE -> UNAUTHORIZED_MSG
            FORBIDDEN_CODE -> FORBIDDEN_MSG
            NOT_FOUND_CODE -> NOT_FOUND_MSG
            METHOD_NOT_ALLOWED_CODE -> METHOD_NOT_ALLOWED_MSG
            REQUEST_TIMEOUT_CODE -> REQUEST_TIMEOUT_MSG
            BAD_GATEWAY_CODE -> BAD_GATEWAY_MSG
            SERVICE_UNAVAILABLE_CODE -> SERVICE_UNAVAILABLE_MSG
            GATEWAY_TIMEOUT_CODE -> GATEWAY_TIMEOUT_MSG
            else -> INTERNAL_SERVER_ERROR_MSG
        }
    }
}
