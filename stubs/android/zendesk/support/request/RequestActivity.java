package zendesk.support.request;

import android.app.Activity;

/**
 * Stand-in for the Zendesk Support SDK's request screen (not served by the registry): an empty
 * activity whose builder makes the intent that opens it; no request is sent.
 */
public class RequestActivity extends Activity {

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }
}
