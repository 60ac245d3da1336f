package q;

/** The response of an HTTP request: its status code and its body. */
public final class p_2 {
    private final int code;
    private final String body;

    public p_2(int code, String body) {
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
