/*
 * Performs one HTTPS GET request. It adds the query parameters to the base URL, applies the
 * headers added to the headers map, waits up to 10 seconds to connect and to read, and returns the
 * status code with the body read as UTF-8 text. The stream is closed and the connection is
 * released in a finally block, so any IOException reaches the caller after cleanup.
 */
package app.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty. Callers fill it before execute, and each entry becomes a request property.
     */
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's iteration order, appending
     * keys and values as given. An empty map returns baseUrl unchanged.
     */
    public final String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> param = it.next();
            sb.append(param.getKey())
                    .append("=")
                    .append(param.getValue() != null ? param.getValue() : "");
            if (it.hasNext()) {
                sb.append("&");
            }
        }

        String paramStr = sb.toString();
        if (paramStr.isEmpty()) {
            return baseUrl;
        }

        if (!baseUrl.contains("?")) {
            return baseUrl + "?" + paramStr;
        } else {
            if (!baseUrl.endsWith("&")) {
                paramStr = "&" + paramStr;
            }
            return baseUrl + paramStr;
        }
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            String newUrl = buildUrl(url, params);
            String logMessage = "GET Request URL: " + newUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }

            // The cast to HttpsURLConnection requires an https URL; any other scheme fails here
            // with ClassCastException.
            urlConnection = (HttpsURLConnection) new URL(newUrl).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            setHeaders(urlConnection);

            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();

            // HttpURLConnection throws IOException here for error status codes, so a response with
            // a 4xx or 5xx code is not returned as an HttpResponse.
            inputStream = urlConnection.getInputStream();
            String responseText = null;
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                char[] buffer = new char[8 * 1024];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                responseText = sb.toString();
            }

            return new HttpResponse(statusCode, responseText);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private void setHeaders(HttpsURLConnection connection) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.addRequestProperty(entry.getKey(), entry.getValue());
        }
    }
}
