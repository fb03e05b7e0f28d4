package b.n.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class b_2 {

    private Context context;

    public static b_2 a(Context context) {
        b_2 manager = new b_2();
        manager.context = context;
        return manager;
    }

    public void a(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
