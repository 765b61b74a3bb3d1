/*
 * Turns a request object into a UTF-8 JSON RequestBody using the given Gson adapter.
 */
package com.valberex.mancityapp.android.repository.service.cache

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestBodyConverter<T> internal constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) :
    Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // buffer before that could give an incomplete body.
        jsonWriter.use {
            adapter.write(jsonWriter, value)
        }
        // Copies the buffered bytes into an immutable ByteString, which drains the buffer.
        return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    private companion object {

        /**
         * Gives "application/json; charset=UTF-8", because a Charset prints as its name.
         */
        private val JSON_MEDIA_TYPE =
            ("application/json; charset=" + StandardCharsets.UTF_8).toMediaType()
    }
}
