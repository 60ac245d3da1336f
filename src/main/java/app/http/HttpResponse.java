/*
 * An immutable pair of status code and body, the form in which HttpGetRequestTest receives a
 * request's result.
 */
package app.http;

/** The response of an HTTP request: its status code and its body. */
public final class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
