/*
 * Sends HTTP calls through one shared OkHttp client and hands every result back on the main
 * thread. Each public method builds a Request, using a query string, a JSON body or a multipart
 * form with a file. All of them go through enqueue, which runs the call on OkHttp's threads and
 * posts the outcome to the main-thread Handler. Uploads wrap the file body so every chunk written
 * also reports progress through the same Callback, before onSuccess or onFailure.
 */
package com.app.goumiaomu.mbase.http;

import android.os.Handler;
import android.os.Looper;

import com.app.goumiaomu.mbase.log.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Network requests (OkHttp); every callback runs on the main thread
 */
public class OkHttpHelper {

    private static final String TAG = "OkHttpHelper";

    /**
     * Content type of the postJsonAsync bodies; RequestBody.create encodes the string using this
     * UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile OkHttpHelper sInstance;

    /**
     * One client for all calls, so its connection pool and dispatcher threads are shared.
     */
    private final OkHttpClient mClient;
    private final Handler mMainHandler;

    /**
     * Request callback; all three methods run on the main thread
     */
    public interface Callback {
        /**
         * Upload progress: bytes written so far, total bytes
         */
        void onProgress(long currentBytes, long totalBytes);

        /**
         * Network error (connecting, reading or writing failed)
         */
        void onFailure(Exception e);

        /**
         * The body the server answered; the caller parses the business result from its code
         */
        void onSuccess(String body);
    }

    public static OkHttpHelper getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (null == sInstance) {
            synchronized (OkHttpHelper.class) {
                if (null == sInstance) {
                    sInstance = new OkHttpHelper();
                }
            }
        }
        return sInstance;
    }

    private OkHttpHelper() {
        mClient = new OkHttpClient();
        // Bound to the main looper, so every post below runs the callbacks on the UI thread,
        // whatever thread OkHttp answers on.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * GET, params joined into the query string
     */
    public void getAsync(String url, Map<String, String> params, Map<String, String> headers, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, right away on the
        // caller's thread and before any callback.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes the key and value; entries are appended in the
                // map's iteration order.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(buildHeaders(headers))
                .get()
                .build();
        enqueue(request, callback);
    }

    /**
     * POST with a json body
     */
    public void postJsonAsync(String url, String json, Map<String, String> headers, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .headers(buildHeaders(headers))
                .post(RequestBody.create(json, JSON))
                .build();
        enqueue(request, callback);
    }

    /**
     * Multipart upload, the file in the form field paramKey; writing reports onProgress
     */
    public void uploadFile(String url, File file, String paramKey, Map<String, String> headers, Callback callback) {
        // Guesses only from the file name's extension; an unknown or missing extension gives null.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        // Falls back to a generic binary type so MediaType.parse always gets a usable string.
        MediaType fileType = MediaType.parse(mimeType != null ? mimeType : "application/octet-stream");
        // Only the file part is wrapped, so progress counts the file's bytes against the file
        // length; multipart boundaries and part headers are not counted.
        RequestBody fileBody = new ProgressRequestBody(RequestBody.create(file, fileType), callback);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(paramKey, file.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .headers(buildHeaders(headers))
                .post(body)
                .build();
        enqueue(request, callback);
    }

    /**
     * A null map yields empty headers; add keeps duplicate names and throws on illegal characters
     * in a name or value.
     */
    private Headers buildHeaders(Map<String, String> headers) {
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Any answer with a body goes to onSuccess, whatever its HTTP status: the callers read the
     * result from the envelope's code. Only transport errors go to onFailure.
     */
    private void enqueue(Request request, final Callback callback) {
        // enqueue returns at once; OkHttp calls back later on its dispatcher thread.
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "request failed: " + call.request().url() + " " + e);
                // Connect, timeout and cancel errors all land here; posting moves the callback
                // onto the main thread.
                mMainHandler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body, releasing the connection, even when reading
                // fails.
                try (ResponseBody responseBody = response.body()) {
                    // string() reads the whole body into memory on the background thread; a
                    // missing body becomes an empty string, so onSuccess still fires.
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    Log.w(TAG, "read response failed: " + call.request().url() + " " + e);
                    // The return keeps onSuccess from also firing after a read failure.
                    mMainHandler.post(() -> callback.onFailure(e));
                    return;
                }
                // The status is only logged, never checked: a 404 with an HTML page still reaches
                // onSuccess as that HTML.
                Log.d(TAG, "response " + response.code() + ": " + call.request().url());
                mMainHandler.post(() -> callback.onSuccess(body));
            }
        });
    }

    /**
     * A request body that counts the bytes written
     */
    private class ProgressRequestBody extends RequestBody {
        /**
         * The real file body; the type, the length and the bytes all come from it.
         */
        private final RequestBody mDelegate;
        private final Callback mCallback;

        ProgressRequestBody(RequestBody delegate, Callback callback) {
            mDelegate = delegate;
            mCallback = callback;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write; a new counting sink is made on each writeTo call, so a repeated
            // write starts counting again from 0.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long written = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The bytes are forwarded first, so a failing write throws before any progress
                    // is counted.
                    super.write(source, byteCount);
                    written += byteCount;
                    // Copied into a final local because the lambda runs later, while written keeps
                    // changing.
                    final long current = written;
                    // One main-thread post for every write call, so a single upload can queue many
                    // progress updates.
                    mMainHandler.post(() -> mCallback.onProgress(current, total));
                }
            };
            // Buffering over the counting sink collects the delegate's small writes into larger
            // chunks before they reach write.
            BufferedSink bufferedSink = Okio.buffer(counting);
            mDelegate.writeTo(bufferedSink);
            // flush pushes the last buffered bytes through the counting sink; without it those
            // bytes and the final progress call would stay in the buffer.
            bufferedSink.flush();
        }
    }
}
