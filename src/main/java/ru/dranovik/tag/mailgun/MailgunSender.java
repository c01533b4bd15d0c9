/*
 * Sends email through a mail service's HTTP API using Retrofit, in two forms. One is a
 * form-encoded plain-text message; the other is a multipart message that carries a byte array as a
 * text attachment. Both methods build a Basic Authorization header and enqueue the call. They
 * return at once and report the outcome only through the caller's Callback.
 */
package ru.dranovik.tag.mailgun;

import android.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class MailgunSender {

    /**
     * Both endpoints post to the same relative path. In the multipart call, the attachment part
     * name contains a quote and a filename parameter, so the part's Content-Disposition names it
     * "attachment" with filename logs.txt.
     */
    private interface MailgunApi {
        @POST("messages")
        @Multipart
        Call<Object> sendWithAttachment(
                @Header("Authorization") String authorization,
                @Part("from") RequestBody from,
                @Part("to") RequestBody to,
                @Part("subject") RequestBody subject,
                @Part("text") RequestBody text,
                @Part("recipient-variables") RequestBody recipientsVariables,
                @Part("attachment\"; filename=\"logs.txt") RequestBody file);

        /**
         * The Accept header asks for a JSON reply, which the Gson converter parses into a plain
         * Object for the callback.
         */
        @POST("messages")
        @FormUrlEncoded
        @Headers({
                "Accept: application/json"})
        Call<Object> sendText(
                @Header("Authorization") String authorization,
                @Field("from") String from,
                @Field("to") String to,
                @Field("subject") String subject,
                @Field("text") String text);
    }

    /**
     * Built once in the constructor and shared by both send methods.
     */
    private MailgunApi api;

    public MailgunSender() {
        OkHttpClient client = new OkHttpClient.Builder().build();
        // The base URL ends with "/" so the relative path "messages" resolves under it rather than
        // replacing its last segment. The system property "tag.mailgun.url" points runs at a local
        // stand-in of the mail API.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tag.mailgun.url", "https://api.mailgun.net/v3/YOUR_MAILGUN_DOMAIN/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(MailgunApi.class);
    }

    public void sendText(String email, String topic, String text, Callback<Object> callback) {
        String from = "Support Bot <support@mail.example>";
        String authString = "api:YOUR_MAILGUN_API_KEY";
        // Base64 with NO_WRAP keeps the encoded credentials on one line, because a line break
        // would corrupt the header value. getBytes uses the platform default charset.
        String auth = "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
        Call<Object> call = api.sendText(auth, from, email, topic, text);
        // enqueue sends the request asynchronously. On Android, Retrofit delivers the callback on
        // the main thread.
        call.enqueue(callback);
    }

    public void sendWithAttachment(String email, String topic, String text, byte[] logs, Callback<Object> callback) {
        String from = "Support Bot <support@mail.example>";
        String authString = "api:YOUR_MAILGUN_API_KEY";
        String auth = "Basic " + Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
        // Every part, including the raw logs bytes, goes out as text/plain. The
        // recipient-variables part is an empty JSON object.
        Call<Object> call = api.sendWithAttachment(auth,
            RequestBody.create(MediaType.parse("text/plain"), from),
            RequestBody.create(MediaType.parse("text/plain"), email),
            RequestBody.create(MediaType.parse("text/plain"), topic),
            RequestBody.create(MediaType.parse("text/plain"), text),
            RequestBody.create(MediaType.parse("text/plain"), "{}"),
            RequestBody.create(MediaType.parse("text/plain"), logs));
        call.enqueue(callback);
    }
}
