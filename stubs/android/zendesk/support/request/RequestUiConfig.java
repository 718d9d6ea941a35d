package zendesk.support.request;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the Zendesk Support SDK's request screen settings (not served by the registry). */
public class RequestUiConfig {

    /** Builds the intent that opens RequestActivity. */
    public static class Builder {
        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class);
        }
    }
}
