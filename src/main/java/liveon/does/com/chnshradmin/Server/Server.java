package liveon.does.com.chnshradmin.Server;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Posts a form to the backend. Every request names what it wants in its "action" field.
 */
public class Server {

    /**
     * The backend's address; the Java system property "server.url", read at each post, points the
     * app at another server.
     */
    public static final String BASE_URL = "http://app.example/api/";

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(System.getProperty("server.url", BASE_URL), params, responseHandler);
    }
}
